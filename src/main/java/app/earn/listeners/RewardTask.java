package app.earn.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The wallet: every coin earned or withdrawn is a row of "tranjection", and the balance is the
 * sum of the amounts. Tranjection reads the columns by position, so their order is fixed here.
 */
public class RewardTask extends SQLiteOpenHelper {

    public RewardTask(Context context) {
        super(context, "wallet.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tranjection (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, amount INTEGER, date TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Records one transaction with today's date and the current time; a withdrawal is a negative
    // amount.
    public void addTransaction(String category, int amount) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("amount", amount);
        values.put("date", new SimpleDateFormat("dd-MM-yyyy").format(now));
        values.put("time", new SimpleDateFormat("hh:mm a").format(now));
        getWritableDatabase().insert("tranjection", null, values);
    }

    // The sum of all amounts as text; "0" while the table is empty (sum gives null then).
    public String getBalance() {
        Cursor cursor = getReadableDatabase().rawQuery("select sum(amount) from tranjection", null);
        String balance = "0";
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            balance = String.valueOf(cursor.getLong(0));
        }
        cursor.close();
        return balance;
    }
}
