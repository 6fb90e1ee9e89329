/*
 * Loops forever as a Runnable, fetching the text at AppEng.config.versionCheckerURL every two
 * hours and passing it to setCurrentVersion.
 */
package appeng.common;

import cpw.mods.fml.common.FMLLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class VersionChecker implements Runnable {

	@Override
	public void run() {
		while (true) {
			Thread.yield();

			try {
				URL url = new URL(AppEng.config.versionCheckerURL);
				URLConnection conn = url.openConnection();
				BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

				// All lines are joined with no separator. A result of two characters or fewer is
				// ignored, and the version set earlier is kept.
				String Version = "";
				String inputLine;
				while ((inputLine = in.readLine()) != null)
					Version += inputLine;

				in.close();

				if (Version.length() > 2)
					AppEng.myInstance.setCurrentVersion(Version);

				// 1000 * 60 * 60 * 2 ms is 7,200,000 ms, or two hours. A failed fetch waits the
				// same interval before trying again.
				Thread.sleep(1000 * 60 * 60 * 2);
			} catch (Exception e) {
				FMLLog.severe("Unable to get AppEng Version");
				try {
					Thread.sleep(1000 * 60 * 60 * 2);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}

		}

	}

}
