/*
 * Stand-in for LitePal's Connector (LitePal is served by no registry reachable here).
 * getDatabase opens, or creates, the SQLite database that assets/litepal.xml names by its
 * dbname and version.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class Connector {

    public static SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        String dbname = null;
        int version = 1;
        try {
            InputStream in = context.getAssets().open("litepal.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) dbname = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        if (!dbname.endsWith(".db")) dbname += ".db";
        // A new helper is built on each call and both its callbacks are empty, whereas LitePal
        // keeps one helper and creates or upgrades the mapped tables in them.
        return new SQLiteOpenHelper(context, dbname, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}
