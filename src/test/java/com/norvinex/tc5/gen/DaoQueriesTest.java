/*
 * Exercises greenDAO queries through GreenDaoManager's shared session on the app's database name.
 * One test pages search records by descending time. Another filters crash records by the uploaded
 * flag after an update. The last reloads a user by the row key that insert returns. Each test
 * takes its DAO from session(), so all work on the same database the app opens.
 */
package com.norvinex.tc5.gen;

import static org.junit.Assert.assertEquals;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.CrashBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.dao.GreenDaoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The queries the screens and services run on the app's database "sxb_db_normal". */
public class DaoQueriesTest extends AppTest {

    private static DaoSession session() {
        return GreenDaoManager.getInstance(RuntimeEnvironment.getApplication(), "sxb_db_normal").getDaoSession();
    }

    /** SearchHistoryActivity's query: newest first, pages of 10. */
    @Test
    public void searchRecordsComeNewestFirstInPagesOfTen() {
        SubjectSearchRecordDao dao = session().getSubjectSearchRecordDao();
        // Times go in shuffled, so the expected order can only come from orderDesc and not from
        // insertion order; t * 1000 gives values 1000 to 12000.
        for (long t : new long[]{5, 12, 1, 9, 3, 11, 7, 2, 10, 4, 8, 6}) {
            dao.insert(new SubjectSearchRecord(null, "q" + t, "k", "title", t * 1000, null, null, null));
        }
        List<Long> times = Arrays.asList(12000L, 11000L, 10000L, 9000L, 8000L, 7000L, 6000L, 5000L, 4000L, 3000L, 2000L, 1000L);
        // Page 0 uses offset 0 and gets the ten newest, 12000 down to 3000. Page 1 uses offset 10
        // and only two rows remain, 2000 and 1000. That is why the expected sublist is clamped
        // with min(12, page * 10 + 10).
        for (int page = 0; page < 2; page++) {
            List<Long> got = dao.queryBuilder().offset(page * 10).limit(10)
                    .orderDesc(SubjectSearchRecordDao.Properties.SearchTime).list()
                    .stream().map(SubjectSearchRecord::getSearchTime).collect(Collectors.toList());
            assertEquals(times.subList(page * 10, Math.min(12, page * 10 + 10)), got);
        }
    }

    /** UploadCrashLogService's query: the records not yet uploaded. */
    @Test
    public void onlyUnuploadedCrashRecordsAreSelected() {
        CrashBeanDao dao = session().getCrashBeanDao();
        CrashBean sent = new CrashBean(null, 1L, 0, "/a.log");
        dao.insert(sent);
        dao.insert(new CrashBean(null, 2L, 0, "/b.log"));
        // insert has filled in sent's key, so update rewrites that row rather than adding one.
        sent.setIsUploaded(1);
        dao.update(sent);
        List<CrashBean> left = dao.queryBuilder().where(CrashBeanDao.Properties.IsUploaded.eq(0)).list();
        assertEquals(1, left.size());
        assertEquals("/b.log", left.get(0).getLogFilePath());
    }

    /** Login keeps the key insert returns (preference sxb_u2) and loads the user by it later. */
    @Test
    public void insertReturnsTheKeyTheRowIsLoadedBy() {
        StorageUserDao dao = session().getStorageUserDao();
        StorageUser first = new StorageUser(), second = new StorageUser();
        first.setUserid(10001);
        second.setUserid(10002);
        second.setToken("t2");
        dao.insert(first);
        // A row is inserted first, so the key returned for the second must really pick out that
        // row and not just the first one.
        long key = dao.insert(second);
        // detachAll empties the identity scope, so load reads the row back from the database
        // instead of returning the cached object.
        dao.detachAll();
        assertEquals("t2", dao.load(key).getToken());
        assertEquals(10002, dao.load(key).getUserid());
    }
}
