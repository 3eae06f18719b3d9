/*
 * Rebuilds the input list order and enabled flags on a background thread from the file written by
 * InputActivity.saveItems. It then hands the list to the activity's onItemsLoaded on the main
 * thread.
 */
package jp.selvedex.avsoft.android.icontrolav2012.common;

import android.os.AsyncTask;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class LoadItemsTask extends AsyncTask {

	// /////////////////////////////////
	// MEMBERS
	
	final InputActivity activity;
	
    // /////////////////////////////////////////////
    // METHODS

	LoadItemsTask(InputActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		ArrayList res = new ArrayList();
		Properties itemList = null;
		FileInputStream fis = null;
		try {
			fis = activity.openFileInput("InputItemList.dat");

			itemList = new Properties();
			itemList.load(fis);
		} catch (Exception e) {
			itemList = null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		try {
			res.clear();
			// Keys are read as 0, 1, 2 and on up to the property count, so entries come back in
			// their saved positions. For example, 0=t20 and 1=f5 put CD first and enabled, and
			// HDMI 1 second and disabled.
			for (int i = 0; i < itemList.size(); i++) {
				String item = itemList.getProperty(String.format("%d", i));
				// Any value not starting with 't' counts as disabled, and indexes outside the
				// table are skipped.
				boolean v = (item.charAt(0) == 't') ? true : false;
				int index = InputActivity.parseIntOrDefault(item.substring(1), -1);
				if (index >= 0 && index < InputActivity.items.length) {
					if (InputActivity.items[index] != null) {
						InputActivity.items[index].setEnabled(v);
						res.add(InputActivity.items[index]);
					}
				}
			}
			// Items absent from the file are appended disabled in table order, so no item is left
			// out of the list.
			for (int i = 0; i < InputActivity.items.length; i++) {
				if (InputActivity.items[i] != null) {
					if (!res.contains(InputActivity.items[i])) {
						InputActivity.items[i].setEnabled(false);
						res.add(InputActivity.items[i]);
					}
				}
			}
		} catch (Exception e) {
			// missing or broken list: all items, none enabled
			res.clear();
			for (int i = 0; i < InputActivity.items.length; i++) {
				if (InputActivity.items[i] != null) {
					InputActivity.items[i].setEnabled(false);
					res.add(InputActivity.items[i]);
				}
			}
		}
		return res;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		activity.onItemsLoaded(list);
	}
}
