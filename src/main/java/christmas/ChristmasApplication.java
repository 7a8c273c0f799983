/*
 * Registers FtnnApi with the game library and initializes it when the app starts.
 */
package christmas;

import androidx.multidex.MultiDexApplication;

/*
 * 适当时机初始化SDK
 */
public class ChristmasApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		FtnnApi.initApp(this);
	}
}
