/*
 * Abstract operation holding an immutable id and value, which each subclass applies to a
 * SupportSQLiteDatabase passed in.
 */
package Ixrorel;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

public abstract class Operation {
    public final int id;
    public final int value;
    public Operation(int _id, int _value) {
        this.id = _id;
        this.value = _value;
    }

    public abstract void apply(@NonNull SupportSQLiteDatabase game);
}
