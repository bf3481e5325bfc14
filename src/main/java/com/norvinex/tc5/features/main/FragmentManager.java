/*
 * Keeps one shared fragment per main-screen position in a static map and creates each on its first
 * request. Positions 0 to 4 map to five screen fragments, and later calls return the same instance
 * until clear empties the map.
 */
package com.norvinex.tc5.features.main;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {

	private static Map<Integer, Fragment> mainPool = new HashMap<>();

	public static Fragment getFragment(int position) {
		Fragment fragment = mainPool.get(position);
		if (fragment != null) {
			return fragment;
		}

		switch (position) {
			case 0:
				fragment = new TestFragmentNew();
				break;
			case 1:
				fragment = new HomeFragment();
				break;
			case 2:
				fragment = new FragmentKecheng();
				break;
			case 3:
				fragment = new FindFragmentNew();
				break;
			case 4:
				fragment = new PersonalFragmentNew();
				break;
			// Any other position leaves fragment null; that null is stored and returned, and
			// currentSize counts such entries.
			default:
				break;
		}
		mainPool.put(position, fragment);
		return fragment;
	}

	public static void clear() {
		mainPool.clear();
	}

	public static int currentSize(){
		return mainPool.size();
	}
}
