// Stand-in for a Minecraft server: enables PlayerMap and the plugin that plugin.yml names, then takes player actions typed one a line.
package server;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import javax.imageio.ImageIO;

import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.PlayerManager;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	private static PluginManager manager = Bukkit.getPluginManager();
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception{
		JavaPlugin.serverFolder = new File(args.length > 0 ? args[0] : "server");
		PlayerMap playerMap = new PlayerMap();
		manager.enablePlugin(playerMap);
		// A real server enables every plugin jar in its plugins folder; here only PlayerMap and
		// the class that plugin.yml names on the classpath are enabled.
		manager.enablePlugin(plugin = load());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			try{
				System.out.println(run(line.trim().split(" +")));
			}catch(Exception e){
				System.out.println("Error: " + e);
			}
			// Maps are drawn once after each typed line, not on every server tick.
			for(Players p : PlayerManager.getInstance().getPlayers().values()){
				p.render();
			}
		}
		manager.disablePlugin(plugin);
		manager.disablePlugin(playerMap);
		System.out.println("Stopped");
	}

	// Creates the plugin whose main class plugin.yml names.
	public static JavaPlugin load() throws Exception{
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		return (JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance();
	}

	private static String run(String[] a) throws Exception{
		if(a[0].equals("join")){
			String[] permissions = new String[a.length - 2];
			System.arraycopy(a, 2, permissions, 0, permissions.length);
			PlayerManager.getInstance().join(new Player(a[1], permissions));
			return a[1] + " joined";
		}
		if(a[0].equals("reload")){
			// A real reload re-enables all plugins; this re-enables only the loaded one, keeping
			// PlayerMap and its players.
			manager.disablePlugin(plugin);
			manager.enablePlugin(plugin = load());
			return "Reloaded";
		}
		Players p = a.length > 1 ? PlayerManager.getInstance().getPlayers().get(new Player(a[1]).getUniqueId().toString()) : null;
		if(p == null){
			return a.length > 1 ? "Unknown player " + a[1] : "Unknown command " + a[0];
		}
		RenderMap r = p.getRenderer();
		switch(a[0]){
		case "menu":
			return a[1] + " opened " + MainMenuManager.getInstance().open(p, Integer.parseInt(a[2])).getName();
		case "map":
			BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
			for(int x = 0; x < 128; x++){
				for(int y = 0; y < 128; y++){
					image.setRGB(x, y, CustomMapPallete.Color.getJavaColor(p.getCanvas().getPixel(x, y)).getRGB());
				}
			}
			ImageIO.write(image, "png", new File(a[2]));
			return "Map of " + a[1] + " written to " + a[2];
		case "quit":
			PlayerManager.getInstance().quit(p);
			return a[1] + " left";
		}
		if(!a[0].matches("forward|backward|left|right|sneak")){
			return "Unknown command " + a[0];
		}
		if(r == null){
			return a[1] + " is at the main menu";
		}
		switch(a[0]){
		case "forward": r.onMoveForward(); break;
		case "backward": r.onMoveBackward(); break;
		case "left": r.onMoveLeft(); break;
		case "right": r.onMoveRight(); break;
		default: r.onSneak();
		}
		return a[1] + " did " + a[0];
	}
}
