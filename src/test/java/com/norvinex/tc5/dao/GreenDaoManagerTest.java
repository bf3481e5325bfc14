package com.norvinex.tc5.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.CrashBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GreenDaoManagerTest extends AppTest {

    @Test
    public void aNewNameSwitchesToThatDatabaseAndBackKeepsTheRows() {
        Context app = RuntimeEnvironment.getApplication();
        GreenDaoManager a = GreenDaoManager.getInstance(app, "db_a");
        a.getDaoSession().getCrashBeanDao().insert(new CrashBean(null, 1L, 0, "/a.log"));
        assertSame(a, GreenDaoManager.getInstance(app, "db_a"));
        GreenDaoManager b = GreenDaoManager.getInstance(app, "db_b");
        assertNotSame(a, b);
        assertEquals(0, b.getDaoSession().getCrashBeanDao().count());
        assertEquals(1, GreenDaoManager.getInstance(app, "db_a").getDaoSession().getCrashBeanDao().count());
        assertThrows(IllegalArgumentException.class, () -> GreenDaoManager.getInstance(app, ""));
    }
}
