package apphost;

import android.database.sqlite.SQLiteDatabase;

import com.lannoren.appmakerstorenative.data.AppSchema;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Rebuilds src/main/assets/databases/database.db, the database DbHelper ships, from
 * AppSchema.onCreate: mvn -q test -Dtest=RebuildDatabase -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RebuildDatabase {

    @Test
    public void rebuild() {
        File file = new File("src/main/assets/databases/database.db");
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        AppSchema.onCreate(db);
        db.setVersion(AppSchema.DB_VERSION);
        db.close();
    }
}
