/*
 * Static helpers called from Unity: they read the CPU core count and maximum frequency from sysfs,
 * and they get the available memory and the installed APK path through a Context. They also
 * download an APK and start its installation. DownloadApk streams a URL into apkPath/apkName and
 * reports progress to the Unity object "VersionCheckUI" through DownloadCallback after each chunk,
 * then sends a final success or -1,-1 failure message. InstallApk opens the file at the same path
 * and name, so a download must have finished first.
 */
package com.ixnotec.androidhelper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * AndroidHelper类, 用于处理unity中需要调用java代码
 * 的逻辑.
 * 
 */
public class AndroidHelper {
	
	// 获取CPU设备核数
	public static int GetCoresNum() {
		// Default returned when the directory cannot be listed.
		int nCores = 1;

		try {
			File dir = new File("/sys/devices/system/cpu/");
			// Pattern.matches needs the whole name to match, so cpu0 or cpu12 count but entries
			// such as cpufreq or cpuidle do not.
			class CpuFilter implements FileFilter {
				@Override
				public boolean accept(File pathname) {
					if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
						return true;
					}
					return false;
				}
			}

			File[] files = dir.listFiles(new CpuFilter());
			// If listFiles returns null, the NullPointerException here is caught and 1 is
			// returned.
			nCores = files.length;

		} catch (Exception e) {
			nCores = 1;
		}

		return nCores;
	}

	// 获取CPU的最大频率
	public static int GetCPUFreq() {
		int nMaxFreq = 0;
		try {
			// Only cpu0 is read; this sysfs value is in kHz.
			String filePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
			FileReader file = new FileReader(filePath);
			BufferedReader buffer = new BufferedReader(file);
			// A missing file, an empty file (readLine gives null) or non-numeric text ends in the
			// catch, which returns 0.
			nMaxFreq = Integer.parseInt(buffer.readLine().trim());
			
			buffer.close();
			file.close();
		} catch (Exception e) {
			nMaxFreq = 0;
		}

		return nMaxFreq;
	}

	public static float GetAvailableMem(Context ctx) {
		ActivityManager activityManager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();  
		activityManager.getMemoryInfo( memoryInfo);
		// availMem is in bytes and is divided twice as a long, giving whole MiB: 1610612736 bytes
		// becomes 1536.
		return memoryInfo.availMem / 1024 / 1024;
	}
	
	public static String GetApkPath(Context ctx) {
		PackageManager packageManager = ctx.getPackageManager();
		ApplicationInfo applicationInfo = null;
		try {
			// Any lookup failure returns null instead of throwing; sourceDir is the path of the
			// installed APK file.
			applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {
			return null;
		}
		return applicationInfo.sourceDir;  
	}
	
	public static void InstallApk(Context ctx, String apkPath, String apkName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath, apkName)), "application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}
	
	public static void DownloadApk(String url, String apkPath, String apkName) {
		HttpURLConnection urlConnection = null;
		FileOutputStream fos = null;
		try {
	        URL apkUrl = new URL(url);  
	  
	        urlConnection = (HttpURLConnection)apkUrl.openConnection();

	        // This is -1 when the server sends no length, and that -1 is then passed on as the
	        // total.
	        int totalLen = urlConnection.getContentLength();
	        int nCurLen = 0;
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            if (inputStream != null) {  
                File apkFile = new File(apkPath, apkName);  
                fos = new FileOutputStream(apkFile);  
                int len = 0;
                // Each read may fill less than the 1000 KB buffer, and Unity gets one callback per
                // read.
                byte[] buf = new byte[1000 * 1024];
                while ((len = inputStream.read(buf)) != -1) {  
                	fos.write(buf, 0, len);
                	nCurLen = nCurLen + len;
                	// Running progress, e.g. total 5242880 after one full read sends
                	// "5242880,1024000,false".
                	DownloadCallback(totalLen, nCurLen, false);
                }  
            }
            fos.flush();  
            if (fos != null) {  
            	fos.close();
            }
            // Completion sends totalLen as both values, with true.
            DownloadCallback(totalLen, totalLen, true);
        } catch (MalformedURLException e) {
        	e.printStackTrace();  
        	// Failures are signalled as "-1,-1,false"; the IOException branch does the same.
        	DownloadCallback(-1, -1, false);
        } catch (IOException e) {  
        	e.printStackTrace();  
        	DownloadCallback(-1, -1, false);
        } finally {  
            // Runs on every path, including failures, to release the connection and the file
            // stream.
            if (urlConnection != null) {  
            	urlConnection.disconnect();  
            }
            if (fos != null) {
            	try { fos.close(); } catch (IOException e) {}
            }
        }
	}
	
	public static void DownloadCallback(int totalLen, int curLen, Boolean success) {
		// UnitySendMessage carries one string, so the three values are joined as
		// "total,current,flag" for DownloadApkCallback to split.
		String parameter = String.format("%d,%d,%b", totalLen, curLen, success);
		UnityPlayer.UnitySendMessage("VersionCheckUI", "DownloadApkCallback", parameter);
	}
}
