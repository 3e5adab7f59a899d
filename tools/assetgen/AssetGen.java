import java.io.File;

/**
 * Writes the game's run-time data files (tables, maps, images, sounds, font, sprites) under the
 * given data folder. Run from the repository root:
 * javac -d /tmp/assetgen tools/assetgen/*.java && java -cp /tmp/assetgen AssetGen assets/data
 */
public class AssetGen {

	public static void main(String[] args) throws Exception {
		File root = new File(args.length > 0 ? args[0] : "assets/data");
		Tables.generate(root, new File("tools/assetgen/tables.txt"));
		Maps.generate(root);
		Media.generate(root);
		Sprites.generate(root);
	}
}
