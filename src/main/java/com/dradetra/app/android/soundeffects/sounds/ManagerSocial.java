/*
 * Static helpers that launch outside apps or web pages from an Activity's string resources:
 * contacting support, following the app's social accounts, sharing the app, and opening its store
 * page. The follow methods test whether a given package is installed and otherwise fall back to a
 * web URL. The share methods query the activities that accept a plain-text ACTION_SEND, pin the
 * intent to a matching one, and otherwise open an encoded web share URL. No state is kept between
 * calls, and each method ends by calling startActivity.
 */
package com.dradetra.app.android.soundeffects.sounds;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.dradetra.app.android.soundeffects.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ManagerSocial {
	public static void serviceSendMail(Activity activity) {
		// An empty option selects the subject format without a bracketed tag.
		ManagerSocial.serviceSendMail(activity, "");
	}
	
	/**
	 * Builds a support mail whose subject carries the app name, optional tag, OS release, ISO3
	 * language and version code. With option "Bug" the subject becomes the app name followed by
	 * "[Bug] [Android] [release] [lang] [code]". Version stays 0 if the package lookup fails.
	 */
	public static void serviceSendMail(Activity activity, String option) {
		String 			locale 	= activity.getResources().getConfiguration().locale.getISO3Language();
		Intent 			sendMail = new Intent(Intent.ACTION_SEND);
		int 			version = 0;
		PackageManager	packageManager;
		ResolveInfo 	resolve = null;
		
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		sendMail.setType("text/html");
		sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getText(R.string.help_contact_url).toString() });
		if(option.length() > 0) {
			sendMail.putExtra(Intent.EXTRA_SUBJECT, activity.getText(R.string.app_name) + "[" + option + "] [Android] [" + android.os.Build.VERSION.RELEASE + "] [" + locale + "] [" + version + "]");
		} else {
			sendMail.putExtra(Intent.EXTRA_SUBJECT, activity.getText(R.string.app_name) + " [Android] [" + android.os.Build.VERSION.RELEASE + "] [" + locale + "] [" + version + "]");
		}
		
		packageManager = activity.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(sendMail, 0);
 
		// Each activity whose package ends in ".gm" or whose class name contains "gmail"
		// overwrites resolve, so the last match in the list is used.
		for(ResolveInfo info : list) {
			if (info.activityInfo.packageName.endsWith(".gm") 
					|| info.activityInfo.name.toLowerCase().contains("gmail")) {
				resolve = info;
			}
		}
 
		// With no match, the intent is left unpinned and the system decides which mail app
		// receives it.
		if (resolve != null) {
			sendMail.setClassName(resolve.activityInfo.packageName, resolve.activityInfo.name);
		}
 
		activity.startActivity(sendMail);
	}
	
	/**
	 * getPackageInfo throws when the package is absent, and the catch then switches to the web
	 * profile URL; the app URI is used only when the package is installed.
	 */
	public static void serviceFacebook(Activity activity) {
		Intent intent;
		
		try {
			activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + activity.getText(R.string.follow_facebook_id).toString()));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getText(R.string.follow_facebook_url).toString()));
		}
		
		activity.startActivity(intent);
	}

	/**
	 * Same installed-package check as serviceFacebook: the app URI when the package exists,
	 * otherwise the web URL from resources.
	 */
	public static void serviceTwitter(Activity activity) {
		Intent intent;
		
		try {
			activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + activity.getText(R.string.follow_twitter_id).toString()));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getText(R.string.follow_twitter_url).toString()));
		}
		
		activity.startActivity(intent);
	}
	
	/**
	 * When the package exists, the intent targets a named activity inside it and passes the id as
	 * the customAppUri extra; otherwise it opens the web URL.
	 */
	public static void serviceGoogle(Activity activity) {
		Intent intent;
		
		try {
			activity.getPackageManager().getPackageInfo("com.google.android.apps.plus", 0);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName("com.google.android.apps.plus", "com.google.android.apps.plus.phone.UrlGatewayActivity");
			intent.putExtra("customAppUri", activity.getText(R.string.follow_google_id).toString());
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getText(R.string.follow_google_url).toString()));
		}
		
		activity.startActivity(intent);
	}
	
	public static void serviceSendFacebook(Activity activity) {
		// Intent native
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		
		// Link detection
		PackageManager packageManager = activity.getPackageManager();
		// Lists every activity that can receive plain-text ACTION_SEND; an empty list simply leads
		// to the web fallback.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		ResolveInfo resolve = null;
 
		boolean isDetect = false;
		for(ResolveInfo info : list) {
			Log.d("InfoActivity", "packageName = " + info.activityInfo.packageName);
			Log.d("InfoActivity", "name = " + info.activityInfo.name);
			Log.d("InfoActivity", "contents = " + info.activityInfo.describeContents());
			if ((info.activityInfo.packageName.startsWith("com.facebook")
					|| info.activityInfo.name.toLowerCase().contains("facebook"))) {
				resolve = info;
			}
			
			// This check sits inside the loop, so once any activity matches, the class name is set
			// again on each later pass using the last match found so far, and isDetect stays true.
			if (resolve != null) {
				intent.setClassName(resolve.activityInfo.packageName, resolve.activityInfo.name);
				isDetect = true;
			}
		}
		
		// Get message
		String link = activity.getText(R.string.share_facebook_url).toString();
		String description = activity.getText(R.string.share_message_description).toString();
		
		// A matched app receives only the link as text; the description is used only in the web
		// fallback.
		if (isDetect == true) {
			intent.putExtra(Intent.EXTRA_TEXT, link);
			activity.startActivity(intent);
		} else {
			// Third party
			String app_id	= activity.getText(R.string.share_message_facebook_id).toString();
			String picture	= activity.getText(R.string.share_message_image).toString();
			String caption	= activity.getText(R.string.share_message_title).toString();
			String redirect	= "http://www.facebook.com";
			
			try {
				// Each parameter is URL-encoded separately so spaces and reserved characters in
				// the resource strings do not break the query string.
				String fbUriString = "http://m.facebook.com/dialog/feed?app_id=" + URLEncoder.encode(app_id, "UTF-8")
					+ "&link=" + URLEncoder.encode(link, "UTF-8")
					+ "&picture=" + URLEncoder.encode(picture, "UTF-8")
					+ "&caption=" + URLEncoder.encode(caption, "UTF-8")
					+ "&description=" + URLEncoder.encode(description, "UTF-8")
					+ "&redirect_uri=" + URLEncoder.encode(redirect, "UTF-8");
				
				Log.d("InfoActivity", fbUriString);
				
				Uri uriUrl = Uri.parse(fbUriString);
				Intent libertyLand = new Intent(Intent.ACTION_VIEW, uriUrl);
				activity.startActivity(libertyLand);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void serviceSendTwitter(Activity activity) {
		// Intent native
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		
		// Link detection
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		ResolveInfo resolve = null;
 
		boolean isDetect = false;
		for(ResolveInfo info : list) {
			Log.d("InfoActivity", "packageName = " + info.activityInfo.packageName);
			Log.d("InfoActivity", "name = " + info.activityInfo.name);
			Log.d("InfoActivity", "contents = " + info.activityInfo.describeContents());
			// Matches a package name starting with the service prefix or a class name containing
			// its name, case-insensitively; as in the other share methods, the last match is used.
			if ((info.activityInfo.packageName.startsWith("com.twitter")
					|| info.activityInfo.name.toLowerCase().contains("twitter"))) {
				resolve = info;
			}
			
			if (resolve != null) {
				intent.setClassName(resolve.activityInfo.packageName, resolve.activityInfo.name);
				isDetect = true;
			}
		}
		
		// Get message
		String link_appstore = activity.getText(R.string.share_message_link_appstore).toString();
		String link_googleplay = activity.getText(R.string.share_message_link_googleplay).toString();
		String textMessage = activity.getText(R.string.share_message_description).toString();
		String tweetUrl;
		// Descriptions longer than 70 characters are cut to their first 70 plus "..." before the
		// store links are added. A 100-character text keeps characters 0 to 69; a 60-character
		// text is used whole.
		if(textMessage.length() > 70)
			tweetUrl = (textMessage.substring(0, 70)) + "... iPhone:" + link_appstore + " Android:" + link_googleplay;
		else
			tweetUrl = textMessage + " iPhone:" + link_appstore + " Android:" + link_googleplay;
		
		if (isDetect == true) {
			intent.putExtra(Intent.EXTRA_TEXT, tweetUrl);
			activity.startActivity(intent);
		} else {
			try {
				// The whole tweet text, links included, goes into a single encoded text parameter.
				String fbUriString = "http://twitter.com/share?text=" + URLEncoder.encode(tweetUrl, "UTF-8");
				
				Log.d("InfoActivity", fbUriString);
				
				Uri uriUrl = Uri.parse(fbUriString);
				Intent libertyLand = new Intent(Intent.ACTION_VIEW, uriUrl);
				activity.startActivity(libertyLand);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void serviceSendGoogle(Activity activity) {
		// Intent native
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		
		// Link detection
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		ResolveInfo resolve = null;
 
		boolean isDetect = false;
		for(ResolveInfo info : list) {
			Log.d("InfoActivity", "packageName = " + info.activityInfo.packageName);
			Log.d("InfoActivity", "name = " + info.activityInfo.name);
			Log.d("InfoActivity", "contents = " + info.activityInfo.describeContents());
			// Any activity whose lowercased class name contains "plus" also counts as a match, not
			// only those in the named package.
			if ((info.activityInfo.packageName.startsWith("com.google.android.apps.plus")
					|| info.activityInfo.name.toLowerCase().contains("plus"))) {
				resolve = info;
			}
			
			if (resolve != null) {
				intent.setClassName(resolve.activityInfo.packageName, resolve.activityInfo.name);
				isDetect = true;
			}
		}
		
		// Get message
		String title = activity.getText(R.string.share_message_title).toString();
		String link = activity.getText(R.string.share_google_url).toString();
	
		if (isDetect == true) {
			// The shared text is the title and link joined by one space.
			intent.putExtra(Intent.EXTRA_TEXT, title + " " + link);
			activity.startActivity(intent);
		} else {
			try {
				// The link and title go in as separately encoded url and h1 parameters.
				String fbUriString = "https://plus.google.com/share?url=" + URLEncoder.encode(link, "UTF-8") + "&h1=" + URLEncoder.encode(title, "UTF-8");
				
				Log.d("InfoActivity", fbUriString);
				
				Uri uriUrl = Uri.parse(fbUriString);
				Intent libertyLand = new Intent(Intent.ACTION_VIEW, uriUrl);
				activity.startActivity(libertyLand);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void serviceStore(Activity activity) {
		// Opens the store URL from resources with whatever app handles ACTION_VIEW for it.
		String url = activity.getText(R.string.info_store_url).toString();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
