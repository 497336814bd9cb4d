/*
 * Draws a player's maze on a map canvas and moves a marker through it in response to movement
 * input. The first render paints the whole grid. Later renders repaint only the previous cell
 * white and the current cell red. Move handlers step only into cells whose byte is zero. Reaching
 * (125,125) rebuilds the maze and installs a new renderer from the manager.
 */
package me.taldavan.mapmaze.renderer;

import me.taldavan.mapmaze.maze.Maze;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public class MazeRenderer extends RenderMap{
	public MazeRenderer(Players player, RenderMap old){
		super(player, old);
	}
	
	private Maze getMaze(){
		return Maze.get(getPlayers());
	}
	
	/**
	 * True until the full grid has been painted once; each new instance starts true, so a
	 * replacement renderer repaints everything.
	 */
	private boolean first = true;
	
	@Override
	protected void customRender(MapView view, MapCanvas canvas, Player p) {
		Maze m = getMaze();
		// Reached the end position: build a new maze and switch to a fresh renderer
		if(m.getPositionX()==125 && m.getPositionZ()==125){
			Maze.recreate(getPlayers());
			// Passes this.old along so the replacement renderer keeps the same previous renderer
			// that back() can return to.
			getPlayers().setRenderer(MazeRendererManager.getInstance().getNewRenderMap(getPlayers(), this.old));
			return;
		}
		if(first){
			clear(canvas);
			// Width bounds both axes, so the grid is treated as square.
			for(int i = 0; i < m.getWidth(); i++){
				for(int ii = 0; ii < m.getWidth(); ii++){
					byte b = m.getByteAtPosition(i, ii);
					// Zero cells are open path and are shown white; other cells keep their own
					// byte as the pixel colour.
					if(b==0){
						b = CustomMapPallete.White.WHITE.getByte();
					}
					canvas.setPixel(i, ii, b);
				}
			}
			first = false;
		}else{
			// Erases the marker from the previous frame by painting the last position white.
			canvas.setPixel(m.getLastX(), m.getLastZ(), CustomMapPallete.White.WHITE.getByte());
		}
		canvas.setPixel(m.getPositionX(), m.getPositionZ(), CustomMapPallete.Red.BRIGHT_RED.getByte());
	}
	
	@Override
	public void init() {
		
	}

	@Override
	public void onLookUp() {
		
	}

	@Override
	public void onLookDown() {
		
	}

	@Override
	public void onLookRight() {
		
	}

	@Override
	public void onLookLeft() {
		
	}

	@Override
	public void onMoveForward() {
		Maze m = getMaze();
		// Forward is negative Z, so from (5,5) this checks (5,4) and moves only if that cell is
		// zero.
		if(m.getByteAtPosition(m.getPositionX(), m.getPositionZ() - 1) == 0){
			m.setPositionZ(m.getPositionZ() - 1);
			update();
		}
	}

	@Override
	public void onMoveBackward() {
		Maze m = getMaze();
		if(m.getByteAtPosition(m.getPositionX(), m.getPositionZ() + 1) == 0){
			m.setPositionZ(m.getPositionZ() + 1);
			update();
		}
	}

	@Override
	public void onMoveLeft() {
		Maze m = getMaze();
		if(m.getByteAtPosition(m.getPositionX() - 1, m.getPositionZ()) == 0){
			m.setPositionX(m.getPositionX() - 1);
			update();
		}
	}

	@Override
	public void onMoveRight() {
		Maze m = getMaze();
		if(m.getByteAtPosition(m.getPositionX() + 1, m.getPositionZ()) == 0){
			m.setPositionX(m.getPositionX() + 1);
			update();
		}
	}
	@Override
	public void onDrop() {
	}

	@Override
	public void onLeftClick() {
		
	}

	@Override
	public void onRightClick() {
		
	}

	@Override
	public void onSneak() {
		// Sneaking calls back().
		back();
	}

	@Override
	public void onJump() {
		
	}

	@Override
	public void close() {
		
	}

	@Override
	public void onBlockMove() {
		
	}
}
