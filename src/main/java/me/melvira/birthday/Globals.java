/*
 * Runs once per process as the Application, setting up shared state that the activities read
 * through static fields: the application context, a layout inflater, an ads flag and an open
 * SQLite database. onCreate does its work in a fixed order: it starts the repeating ads timer,
 * creates the database directory, opens the database file and rebuilds the year table from
 * scratch. The year table holds 108 rows that map each year from 1291 to 1398 to one of twelve
 * names, each name recurring every twelve years. Activities record themselves in currentActivity
 * when they resume, so it holds whichever screen resumed last.
 */
package me.melvira.birthday;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.File;

/**
 * Application subclass, so onCreate runs once per process before any activity starts. It fills the
 * static fields the activities read: context, inflater and db. Each activity sets
 * currentActivity in its own onResume.
 */
public class Globals extends Application{
	/**
	 * The app's private databases directory, not external storage. The lint suppression covers the
	 * hard-coded /data/data path, which must match the package name.
	 */
	@SuppressLint("SdCardPath") public static final String APP_DATABASES_PATH = "/data/data/me.melvira.birthday/databases";
	/**
	 * Directory for the database file; onCreate creates it with mkdirs before opening the
	 * database, because SQLite cannot create a file whose parent directory does not exist.
	 */
	public static final String DATABASE_PATH = APP_DATABASES_PATH+ "/BirthDay/";
	/**
	 * Opened in onCreate and shared through this static field with the rest of the app; it is null
	 * until Application.onCreate has run.
	 */
	public static SQLiteDatabase db;
	public static LayoutInflater inflater;
	/**
	 * Holds the application context rather than an activity, so keeping it in a static field does
	 * not keep any screen alive.
	 */
	public static Context context;
	public static Activity currentActivity;

	/**
	 * Set to false in onCreate and set back to false every 300000 ms (five minutes) by adsTimer,
	 * whatever value it held before.
	 */
	public static boolean IsFullAdsShow;
	public static boolean isFullAdsShow() {
		return IsFullAdsShow;
	}

	public static void setIsFullAdsShow(boolean isFullAdsShow) {
		IsFullAdsShow = isFullAdsShow;
	}
	@Override
	public void onCreate() {
		super.onCreate();

		Globals.context = getApplicationContext();
		inflater     	 = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// Resets the flag before the timer starts; the timer's own first reset comes only after a
		// full 300000 ms delay.
		setIsFullAdsShow(false);

		// Called on the main thread here, so the no-argument Handler binds to the main Looper.
		// Calling adsTimer from a thread without a Looper would throw.
		adsTimer();
		// mkdirs creates both the databases directory and its BirthDay subdirectory when they are
		// missing; its return value is ignored, so a directory that already exists is not treated
		// as an error.
		new File(DATABASE_PATH).mkdirs();

		// Opens the file inside DATABASE_PATH, or creates it empty on the first run; passing null
		// as the factory gives default cursors.
		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH +"/"+"BirthDayDB.sqlite", null);

		// Because the table is dropped first, every process start rebuilds the year table from the
		// inserts below, so rows never pile up across launches and any change made to the table is
		// lost on the next start. After the drop, the IF NOT EXISTS clause always finds the table
		// absent.
		db.execSQL("DROP TABLE IF EXISTS year");
		// year is a TEXT column holding four-digit strings; user_id follows insertion order, which
		// groups rows by name rather than by year.
		db.execSQL("CREATE  TABLE  IF NOT EXISTS year (user_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , year TEXT, name TEXT)");

		// Together the twelve groups cover 1291 through 1398, each year exactly once. For a year
		// y, the name is entry (y − 1291) mod 12 of the order rat, ox, tiger, rabbit, dragon,
		// snake, horse, sheep, monkey, rooster, dog, pig. For 1350: 1350 − 1291 = 59, and 59 mod
		// 12 = 11, which gives pig, matching the row below. Years outside this range have no row.
		db.execSQL("INSERT INTO year (year, name) VALUES ('1302','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1314','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1326','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1338','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1350','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1362','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1374','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1386','pig');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1398','pig');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1301','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1313','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1325','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1337','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1349','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1361','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1373','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1385','dog');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1397','dog');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1300','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1312','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1324','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1336','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1348','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1360','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1372','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1384','rooster');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1396','rooster');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1299','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1311','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1323','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1335','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1347','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1359','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1371','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1383','monkey');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1395','monkey');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1298','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1310','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1322','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1334','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1346','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1358','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1370','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1382','sheep');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1394','sheep');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1297','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1309','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1321','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1333','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1345','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1357','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1369','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1381','horse');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1393','horse');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1295','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1307','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1319','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1331','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1343','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1355','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1367','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1379','dragon');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1391','dragon');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1294','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1306','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1318','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1330','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1342','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1354','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1366','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1378','rabbit');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1390','rabbit');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1293','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1305','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1317','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1329','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1341','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1353','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1365','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1377','tiger');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1389','tiger');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1292','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1304','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1316','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1328','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1340','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1352','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1364','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1376','ox');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1388','ox');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1291','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1303','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1315','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1327','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1339','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1351','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1363','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1375','rat');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1387','rat');");

		db.execSQL("INSERT INTO year (year, name) VALUES ('1296','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1308','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1320','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1332','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1344','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1356','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1368','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1380','snake');");
		db.execSQL("INSERT INTO year (year, name) VALUES ('1392','snake');");

	}
	/**
	 * Posts a Runnable to a Handler on the calling thread's Looper; after 300000 ms it clears
	 * IsFullAdsShow and reposts itself with the same delay, so the flag is cleared every five
	 * minutes for as long as the process lives. Each call starts another independent loop
	 * alongside any earlier one.
	 */
	public static void adsTimer(){
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setIsFullAdsShow(false);
				// Reposting this same Runnable keeps the cycle going; the delay counts uptime, so
				// time the device spends in deep sleep does not count toward the 300000 ms.
				handler.postDelayed(this, 300000);
			}
		}, 300000);
	}
}
