/*
 * Checks that the resource ids in a generated R source, found at the path in the aapt.r system
 * property, equal those compiled into the R class. A regex parses the generated text into
 * type.name keys. Reflection reads R's nested classes into the same shape, and the two sorted maps
 * must match exactly.
 */
package com.calmenia.whatdoesitmean;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The compiled R is the first commit's; the ids that aapt gives the resources must be the same.
 */
public class ResourceIdsTest {

	@Test
	public void aaptGivesEveryNameTheIdOfR() throws Exception {
		String generated = new String(Files.readAllBytes(Paths.get(System.getProperty("aapt.r"))));
		Map<String, String> fromAapt = new TreeMap<String, String>();
		// Group 1 captures a nested class name that prefixes the fields after it. Otherwise group
		// 3 is the field name and group 4 its value: one int, or the comma-separated ints of an
		// array, with whitespace removed afterwards.
		Matcher m = Pattern.compile("class (\\w+) \\{|int(\\[\\])? (\\w+)\\s*=\\s*\\{?([^;}]*)").matcher(generated);
		String type = null;
		while (m.find()) {
			if (m.group(1) != null) {
				type = m.group(1);
			} else {
				fromAapt.put(type + "." + m.group(3), m.group(4).replaceAll("\\s", ""));
			}
		}

		Map<String, String> fromR = new TreeMap<String, String>();
		for (Class<?> c : R.class.getDeclaredClasses()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					Object value = f.get(null);
					fromR.put(c.getSimpleName() + "." + f.getName(), value instanceof int[]
							? hex((int[]) value) : hex((Integer) value));
				}
			}
		}
		// The TreeMaps make the comparison independent of declaration order, and a name missing
		// from either side fails it.
		assertEquals(fromR, fromAapt);
	}

	/**
	 * Values below 0x100 are printed in decimal and others as 0x hex. For example 3 stays "3" and
	 * 0x7f050001 becomes "0x7f050001", so the maps match only if the generated source uses the
	 * same form.
	 */
	private static String hex(int... values) {
		String[] out = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			out[i] = values[i] < 0x100 ? String.valueOf(values[i]) : "0x" + Integer.toHexString(values[i]);
		}
		return String.join(",", Arrays.asList(out));
	}
}
