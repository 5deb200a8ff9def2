/*
 * Stores keyboard settings in a private SharedPreferences file named by PREFS_NAME and reads them
 * back from it. Each getter reloads its value from preferences into the matching field, so the
 * fields only cache the last read or write. Each setter updates its field and the preference
 * through one shared editor, then calls apply. Storing a background string or bitmap also sets a
 * boolean background type: true for a string, false for a bitmap. Lists are stored as indexed
 * keys, and string maps as a single JSON string.
 */
package com.teltator.armeniankeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SessionManager {

    Context mContext;
    private static final String PREFS_NAME = "keyboard_prefs";
    private SharedPreferences mPrefs;
    /**
     * Created once in the constructor and reused by every setter; apply queues the write without
     * waiting for it to reach disk.
     */
    private SharedPreferences.Editor editor;


    private Boolean bgType;
    private Boolean popup;
    private Boolean removeAds;
    /**
     * keyboard backgroun  image/string set/get
     */
    private String keyboardBgKey = "BACKGROUND";
    private String keyboardBgKeyImage = "BACKGROUNDIMAGE";
    private String keyboardBackground;
    private Bitmap keyboardBackgroundBitmap;
    private int keyboardBackgroundImageId;
    private String popupKey = "POPUP";
    private String backgroundTypeKey = "BACKGROUNDTYPE";
    private int position = 0;
    private String positionKey = "POSITION";
    private String removeAdsKey = "REMOVE_ADS";

    private Boolean sound;
    private Boolean vibration;
    private String soundKey = "SOUND";
    private String vibrationKey = "VIBRATION";


    private ArrayList<String> custom;

    public SessionManager(Context context) {
        mContext = context;
        mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = mPrefs.edit();
    }


    public Boolean getBackgroundType() {
        // Defaults to true when nothing is stored, which matches the value setKeyboardBackground
        // writes for a string background.
        bgType = mPrefs.getBoolean(backgroundTypeKey, true);
        return bgType;
    }

    private void setBackgroundType(Boolean bgType) {
        this.bgType = bgType;
        editor.putBoolean(backgroundTypeKey, bgType);
        editor.apply();
    }

    public Boolean getPopup() {
        popup = mPrefs.getBoolean(popupKey, true);
        return popup;
    }

    public void setPopup(Boolean popup) {
        this.popup = popup;
        editor.putBoolean(popupKey, popup);
        editor.apply();
    }

    public String getKeyboardBackground() {
        keyboardBackground = mPrefs.getString(keyboardBgKey, "white");
        return keyboardBackground;
    }

    public int getKeyboardBackgroundImage() {
        keyboardBackgroundImageId = mPrefs.getInt(keyboardBgKeyImage, 0);
        return keyboardBackgroundImageId;
    }

    public void setKeyboardBackground(String keyboardBackground) {
        this.keyboardBackground = keyboardBackground;
        editor.putString(keyboardBgKey, keyboardBackground);
        editor.apply();
        setBackgroundType(true);
    }

    public void setKeyboardBackgroundImage(Bitmap bitmap) {
        keyboardBackgroundBitmap = bitmap;
        // Only the int from bitmap.hashCode() is stored, not the image; getKeyboardBackgroundImage
        // reads it back with a default of 0. A null bitmap throws here before anything is saved.
        editor.putInt(keyboardBgKeyImage, bitmap.hashCode());
        editor.apply();
        setBackgroundType(false);
    }

    public int getPosition() {
        // Defaults to 1 when unset, even though the field starts at 0.
        position = mPrefs.getInt(positionKey, 1);
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        editor.putInt(positionKey, position);
        editor.apply();
    }

    /**
     * Example: ["a","b"] under "custom" writes custom_size=2, custom_0="a" and custom_1="b". Uses
     * its own editor and commit, which writes synchronously and returns whether it succeeded.
     * Older entries above the new size stay stored, but loadArray reads only up to _size.
     */
    public boolean saveArray(ArrayList<String> sKey, String pKey) {
        SharedPreferences.Editor mEdit = mPrefs.edit();
        mEdit.putInt(pKey + "_size", sKey.size());
        for (int i = 0; i < sKey.size(); i++) {
            mEdit.putString(pKey + "_" + i, sKey.get(i));
        }
        return mEdit.commit();
    }

    public ArrayList<String> loadArray(String pKey) {
        int size = mPrefs.getInt(pKey + "_size", 0);
        ArrayList<String> array = new ArrayList<>();
        // An index with no stored string adds null to the list.
        for (int i = 0; i < size; i++)
            array.add(mPrefs.getString(pKey + "_" + i, null));
        return array;
    }

    public void saveMap(Map<String, String> map, String pKey) {
        try {
            if (mPrefs != null) {
                // Any exception is printed and swallowed, so on failure nothing is saved and the
                // caller is not told.
                String jsonString = new JSONObject(map).toString();
                SharedPreferences.Editor mEdit = mPrefs.edit();
                mEdit.putString(pKey, jsonString);
                mEdit.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, String> loadMap(String pKey) {
        Map<String, String> outputMap = new HashMap<>();
        try {
            if (mPrefs != null) {
                // With no stored value it parses "{}", which gives an empty map.
                String jsonString = mPrefs.getString(pKey, (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String k = keysItr.next();
                    // A value that is not a string throws ClassCastException; the catch below then
                    // returns the entries copied so far.
                    String v = (String) jsonObject.get(k);
                    outputMap.put(k, v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputMap;
    }
    public boolean isRequestCompleted() {
        // The key literal must match the one in setRequestCompleted; it defaults to false.
        return mPrefs.getBoolean("IS_REQUEST_COMPLETED", false);
    }

    public void setRequestCompleted(boolean isRequestCompleted) {
        editor.putBoolean("IS_REQUEST_COMPLETED", isRequestCompleted);
        editor.apply();
    }
}
