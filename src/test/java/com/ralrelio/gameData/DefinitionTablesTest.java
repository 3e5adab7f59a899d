/*
 * Loads the game's definition tables through RestGame.initDef with language 1, then parses the
 * text source section by section. For each "== " header, the test checks that the named class's
 * static datas array has one entry per data row. It also checks that every column of the last row
 * equals the public field of that name on the last bean.
 */
package com.ralrelio.gameData;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.brivavan.GdxTestSupport;
import com.brivavan.engine.Sys;
import com.ralrelio.Restaurant.RestGame;

/** The 18 tables as the game loads them agree with their text source, tools/assetgen/tables.txt. */
public class DefinitionTablesTest {

	@Test
	public void initDefLoadsEveryTableAsItsTextSourceHasIt() throws Exception {
		GdxTestSupport.init();
		Sys.setLanguage(1);
		new RestGame(null).initDef();
		assertTrue(Sys.defRoot.endsWith("def/cn/"));

		List<String> lines = Files.readAllLines(Paths.get("tools/assetgen/tables.txt"), StandardCharsets.UTF_8);
		int tables = 0;
		for (int i = 0; i < lines.size(); i++) {
			if (!lines.get(i).startsWith("== ")) {
				continue;
			}
			// A header such as "== Foo: id:int name:String" splits on an optional colon plus
			// spaces into Foo, id:int and name:String. head[c] then describes cell c-1 of each
			// row.
			String[] head = lines.get(i).substring(3).split(":?\\s+");
			List<String[]> rows = new ArrayList<String[]>();
			for (int j = i + 1; j < lines.size() && !lines.get(j).startsWith("=="); j++) {
				if (!lines.get(j).trim().isEmpty() && !lines.get(j).startsWith("#")) {
					// The -1 limit keeps trailing empty cells, so a row that ends in an empty
					// value still has a cell for every column.
					rows.add(lines.get(j).split("\\|", -1));
				}
			}
			String name = head[0].replace(":", "");
			Object[] datas = (Object[]) Class.forName("com.ralrelio.gameData." + name).getField("datas").get(null);
			assertEquals(name + " rows", rows.size(), datas.length);
			String[] last = rows.get(rows.size() - 1);
			Object bean = datas[datas.length - 1];
			for (int c = 1; c < head.length; c++) {
				String[] column = head[c].split(":");
				Field field = bean.getClass().getField(column[0]);
				String cell = last[c - 1].trim();
				// int and float cells are parsed first because the fields come back boxed; every
				// other type is compared as the trimmed text.
				Object expected = column[1].equals("int") ? (Object) Integer.valueOf(cell)
						: column[1].equals("float") ? (Object) Float.valueOf(cell) : cell;
				assertEquals(name + "." + column[0], expected, field.get(bean));
			}
			tables++;
		}
		assertEquals(18, tables);
	}
}
