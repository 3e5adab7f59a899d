/*
 * Reads the source as blocks, each a "==Name: columns" header followed by pipe-separated rows, and
 * writes each block to its own file when the next header or the end of input arrives.
 */
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns tables.txt into def/cn/<Name>.bin: int column count, one type byte per column (2 for int
 * and float, 3 for text), int row count, then the cells of every row (writeInt, writeFloat,
 * writeUTF), which is what the com.ralrelio.gameData loaders read.
 */
class Tables {

	static void generate(File dataRoot, File source) throws IOException {
		File dir = new File(dataRoot, "def/cn");
		dir.mkdirs();
		String name = null;
		String[] columns = null;
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(source.toPath(), StandardCharsets.UTF_8)) {
			String text = line.trim();
			if (text.isEmpty() || text.startsWith("#")) {
				continue;
			}
			if (text.startsWith("==")) {
				// A new header flushes the table collected so far; only the first header has
				// nothing to flush.
				if (name != null) {
					write(dir, name, columns, rows);
				}
				int colon = text.indexOf(':');
				name = text.substring(2, colon).trim();
				columns = text.substring(colon + 1).trim().split("\\s+");
				// One row list is reused for every table, so it is cleared per header.
				rows.clear();
			} else {
				// The -1 limit keeps trailing empty cells, so "a|b|" yields three cells and passes
				// a three-column check.
				String[] cells = text.split("\\|", -1);
				if (cells.length != columns.length) {
					throw new IllegalArgumentException(name + ": " + cells.length + " cells, " + columns.length + " columns: " + line);
				}
				rows.add(cells);
			}
		}
		// The last table has no following header, so it is written here.
		write(dir, name, columns, rows);
	}

	private static void write(File dir, String name, String[] columns, List<String[]> rows) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, name + ".bin")))) {
			out.writeInt(columns.length);
			for (String column : columns) {
				// Only a ":utf" suffix gives 3; ":float" and bare columns share 2, and bare cells
				// are parsed as ints below.
				out.writeByte(column.endsWith(":utf") ? 3 : 2);
			}
			out.writeInt(rows.size());
			for (String[] row : rows) {
				for (int i = 0; i < columns.length; i++) {
					String cell = row[i].trim();
					if (columns[i].endsWith(":utf")) {
						out.writeUTF(cell);
					} else if (columns[i].endsWith(":float")) {
						out.writeFloat(Float.parseFloat(cell));
					} else {
						out.writeInt(Integer.parseInt(cell));
					}
				}
			}
		}
	}
}
