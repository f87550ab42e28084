/*
 * Builds a fixed list of SQL statement strings once, when the class is first loaded, and hands
 * that list out through getStatements. Six of the entries are assembled from the table names held
 * by OndotTables.L, M, N, S, T and U, joined to fragments fetched from StringLookup by integer
 * key. The other entries are single StringLookup results. The static initializer must finish its
 * concatenations before the array exists, so a reader gets either a fully built list or, if a
 * lookup throws, whatever partial state the initializer reached.
 */
package com.beltera.mcs.database;

import com.beltera.mcs.StringLookup;

/**
 * Holds only static state, so every caller of getStatements sees the same list, built once by the
 * class initializer.
 */
public class SqlStatements {
	/**
	 * Per-table statement fields hold the concatenated text; they stay null if the initializer
	 * throws before reaching their assignment.
	 */
	private static String tableLSql;
	private static String tableMSql;
	private static String tableNSql;
	private static String tableSSql;
	private static String tableTSql;
	private static String tableUSql;
	/**
	 * Full ordered list returned by getStatements; null when any lookup before its construction
	 * throws.
	 */
	private static String[] statements;
	
	// Statements are built from looked-up fragments; if a lookup fails, the rest stay unset.
	static {
		// A ParseException from any StringLookup.get call ends the whole block, so fields later in
		// the sequence keep their default null.
		try {
			// Prefix fragment, then OndotTables.L's table name, then the rest of the fragments in
			// order; the literal spaces sit between fragments, so reordering or dropping a term
			// changes the resulting text.
			tableLSql = StringLookup.get(6, "") + OndotTables.L.tableName + StringLookup.get(21, "") + StringLookup.get(6, "") + " "
						+ StringLookup.get(54, "") + " " + StringLookup.get(45, "") + " "
						+ StringLookup.get(851, "")
						+ StringLookup.get(134, "") + StringLookup.get(133, "") + " " + StringLookup.get(71, "")
						+ StringLookup.get(-44, "") + StringLookup.get(42, "") + " " + StringLookup.get(55, "") + StringLookup.get(375, "")
						+ StringLookup.get(79, "") + " " + StringLookup.get(16, "") + StringLookup.get(46, "") + StringLookup.get(343, "") + " "
						+ StringLookup.get(6, "") + StringLookup.get(6, "") + StringLookup.get(60, "") + " "
						+ StringLookup.get(799, "") + StringLookup.get(81, "") + StringLookup.get(6, "") + ""
						+ StringLookup.get(4, "") + StringLookup.get(1071, "") + StringLookup.get(6, "") + " " + StringLookup.get(4, "")
						+ "" + StringLookup.get(131, "") + StringLookup.get(191, "") + StringLookup.get(1881, "") + " "
						+ StringLookup.get(86, "") + " "
						+ StringLookup.get(-7, "")
						+ StringLookup.get(-17, "")
						+ StringLookup.get(151, "") + StringLookup.get(5, "") + StringLookup.get(861, "")
						+ StringLookup.get(41, "");
			
			// Built the same way around OndotTables.M's table name; this runs after tableLSql, so
			// a failure here leaves tableLSql set and this field and all later ones null.
			tableMSql = StringLookup.get(115, "")
						+ OndotTables.M.tableName + StringLookup.get(6, "") + StringLookup.get(-12, "") + " "
						+ StringLookup.get(-36, "") + " " + StringLookup.get(25, "") + " "
						+ StringLookup.get(1275, "") + StringLookup.get(3, "")
						+ StringLookup.get(81, "") + " " + StringLookup.get(-38, "")
						+ StringLookup.get(154, "") + StringLookup.get(5, "") + " " + StringLookup.get(-22, "")
						+ StringLookup.get(-22, "") + StringLookup.get(525, "") + " " + StringLookup.get(3, "") + StringLookup.get(24, "")
						+ StringLookup.get(2173, "") + " " + StringLookup.get(5, "") + StringLookup.get(3, "") + StringLookup.get(133, "") + " "
						+ StringLookup.get(64, "") + StringLookup.get(-73, "") + StringLookup.get(116, "") + " "
						+ StringLookup.get(223, "") + StringLookup.get(11, "")
						+ StringLookup.get(211, "") + " " + StringLookup.get(4, "") + StringLookup.get(6, "")
						+ StringLookup.get(1, "") + " " + StringLookup.get(25, "") + StringLookup.get(675, "") + StringLookup.get(935, "")
						+ "" + StringLookup.get(4, "") + StringLookup.get(3, "")
						+ StringLookup.get(1769, "") + " " + StringLookup.get(1081, "") + ""
						+ StringLookup.get(5, "") + StringLookup.get(4, "") + StringLookup.get(3, "") + " " + StringLookup.get(168, "") + " "
						+ StringLookup.get(-80, "") + StringLookup.get(117, "")
						+ StringLookup.get(3, "") + StringLookup.get(156, "") + StringLookup.get(481, "")
						+ StringLookup.get(79, "") + StringLookup.get(-9, "") + StringLookup.get(6, "");
			
			// Same pattern for OndotTables.N; its result is placed earliest of the six in the
			// array, at index 35, despite being built third.
			tableNSql = StringLookup.get(17, "") + OndotTables.N.tableName + StringLookup.get(561, "") + StringLookup.get(-72, "") + " "
						+ StringLookup.get(5, "") + " " + StringLookup.get(3, "") + " " + StringLookup.get(11, "") + StringLookup.get(-100, "")
						+ StringLookup.get(207, "") + " " + StringLookup.get(2091, "") + StringLookup.get(999, "")
						+ StringLookup.get(6, "") + " " + StringLookup.get(459, "") + StringLookup.get(189, "")
						+ StringLookup.get(82, "") + " " + StringLookup.get(90, "") + StringLookup.get(81, "")
						+ " " + StringLookup.get(-9, "") + StringLookup.get(561, "") + " "
						+ StringLookup.get(-14, "") + StringLookup.get(31, "") + " "
						+ StringLookup.get(407, "") + StringLookup.get(-65, "") + StringLookup.get(6, "") + " "
						+ StringLookup.get(4, "") + StringLookup.get(-27, "") + StringLookup.get(6, "") + " " + StringLookup.get(1197, "")
						+ StringLookup.get(567, "");
			
			// Same pattern for OndotTables.S; it ends up at index 43 of the array.
			tableSSql = StringLookup.get(567, "") + OndotTables.S.tableName + StringLookup.get(1197, "") + StringLookup.get(54, "")
						+ " " + StringLookup.get(-13, "") + " " + StringLookup.get(42, "") + " "
						+ StringLookup.get(121, "") + StringLookup.get(3, "")
						+ StringLookup.get(1485, "") + " " + StringLookup.get(69, "")
						+ StringLookup.get(79, "") + StringLookup.get(235, "") + " " + StringLookup.get(693, "") + StringLookup.get(493, "")
						+ StringLookup.get(-84, "") + " " + StringLookup.get(1785, "") + StringLookup.get(525, "")
						+ StringLookup.get(135, "") + " " + StringLookup.get(141, "") + StringLookup.get(65, "") + StringLookup.get(4, "")
						+ " " + StringLookup.get(255, "") + StringLookup.get(4, "") + StringLookup.get(223, "") + " "
						+ StringLookup.get(155, "") + StringLookup.get(93, "");
			
			// Same pattern for OndotTables.T; it ends up at index 44, right after tableSSql.
			tableTSql = StringLookup.get(6, "") + OndotTables.T.tableName + StringLookup.get(21, "") + StringLookup.get(6, "") + " "
						+ StringLookup.get(5, "") + " " + StringLookup.get(96, "")
						+ " " + StringLookup.get(3, "") + StringLookup.get(20, "") + StringLookup.get(3, "") + " "
						+ StringLookup.get(5, "") + StringLookup.get(5, "") + StringLookup.get(1755, "") + " "
						+ StringLookup.get(-38, "") + StringLookup.get(203, "") + StringLookup.get(4, "") + " " + StringLookup.get(3, "")
						+ StringLookup.get(-28, "") + StringLookup.get(44, "") + " " + StringLookup.get(481, "")
						+ StringLookup.get(110, "") + StringLookup.get(6, "") + " " + StringLookup.get(21, "") + StringLookup.get(50, "")
						+ StringLookup.get(3, "") + " " + StringLookup.get(4, "") + StringLookup.get(150, "");
			
			// Same pattern for OndotTables.U; it is the final element of the array, index 46.
			tableUSql = StringLookup.get(46, "") + OndotTables.U.tableName + StringLookup.get(-93, "") + StringLookup.get(24, "") + " "
						+ StringLookup.get(6, "") + " " + StringLookup.get(1539, "") + " "
						+ StringLookup.get(202, "")
						+ StringLookup.get(4, "") + StringLookup.get(109, "") + " " + StringLookup.get(213, "")
						+ StringLookup.get(53, "");
			
			// Assigned last, so all six table statements already hold text when they are copied
			// in. It has 47 entries; counting from 0, tableNSql is at index 35, tableLSql and
			// tableMSql at 38 and 39, tableSSql and tableTSql at 43 and 44, and tableUSql at 46.
			// Any change to this order shifts the positions callers receive.
			statements = new String[]{StringLookup.get(6, ""),
					StringLookup.get(5, ""),
					StringLookup.get(3, ""),
					StringLookup.get(6, ""),
					StringLookup.get(3, ""),
					StringLookup.get(13, ""),
					StringLookup.get(226, ""),
					StringLookup.get(41, ""),
					StringLookup.get(1595, ""),
					StringLookup.get(5, ""),
					StringLookup.get(4, ""),
					StringLookup.get(12, ""),
					StringLookup.get(28, ""),
					StringLookup.get(1551, ""),
					StringLookup.get(28, ""),
					StringLookup.get(357, ""),
					StringLookup.get(2491, ""),
					StringLookup.get(5, ""),
					StringLookup.get(255, ""),
					StringLookup.get(-13, ""),
					StringLookup.get(77, ""),
					StringLookup.get(-9, ""),
					StringLookup.get(4, ""),
					StringLookup.get(15, ""),
					StringLookup.get(29, ""),
					StringLookup.get(-55, ""),
					StringLookup.get(6, ""),
					StringLookup.get(901, ""),
					StringLookup.get(3, ""),
					StringLookup.get(4, ""),
					StringLookup.get(25, ""),
					StringLookup.get(1653, ""),
					StringLookup.get(-61, ""),
					StringLookup.get(2115, ""),
					StringLookup.get(625, ""),
					tableNSql,
					StringLookup.get(60, ""),
					StringLookup.get(18, ""),
					tableLSql, tableMSql,
					StringLookup.get(-42, ""),
					StringLookup.get(2961, ""),
					StringLookup.get(4, ""),
					tableSSql, tableTSql,
					StringLookup.get(67, ""),
					tableUSql};
			
		} catch (DatabaseQueryConstants.ParseException e) {}
	}
	
	/**
	 * Package-private accessor that returns the static array itself rather than a copy, so a
	 * caller that writes into it changes what every later caller gets. It returns null if the
	 * initializer stopped before building the array.
	 */
	String[] getStatements() {
		return statements;
	}
	
}
