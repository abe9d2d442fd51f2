/* Stand-in for a helper of Umeng's common library. */
package com.umeng.common.b;

public class g {
	public static boolean c(String text) {
		return text == null || text.isEmpty();
	}
}
