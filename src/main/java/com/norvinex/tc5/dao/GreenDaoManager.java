/*
 * Keeps one shared database manager for the most recently requested database name. getInstance
 * opens that database writable, builds a DaoMaster on it and starts a session that callers read
 * with getDaoSession. A request for another name replaces the shared instance.
 */
package com.norvinex.tc5.dao;

import android.content.Context;
import android.text.TextUtils;

import com.norvinex.tc5.gen.CustomDevOpenHelper;
import com.norvinex.tc5.gen.DaoMaster;
import com.norvinex.tc5.gen.DaoSession;

import java.lang.ref.WeakReference;

public class GreenDaoManager
    {
    	private DaoMaster mDaoMaster;  
     	private DaoSession mDaoSession;
	    private static String lastUsedDbName="";
		private static WeakReference<Context> wrContext;
	    private  String dbName;
	    private static GreenDaoManager instance;
		private GreenDaoManager(Context context, String dbName)
			{
				wrContext=new WeakReference<>(context);
				this.dbName = dbName;
				init();
			}
        public static synchronized GreenDaoManager getInstance(Context context, String dbName)
			{
			if(TextUtils.isEmpty(dbName))
			throw new IllegalArgumentException("dbName requried");
			// A different name always builds a new manager. The same name reuses the current one
			// and builds only if none exists yet.
			if(! dbName.equals(lastUsedDbName))
				{
				synchronized (GreenDaoManager.class)
					{
						instance=new GreenDaoManager(context, dbName);
						lastUsedDbName=dbName;
					}
				}
			else if(instance==null)
			{
				synchronized (GreenDaoManager.class)
					{
						if(instance==null)
							{
								instance=new GreenDaoManager(context, dbName);
								lastUsedDbName=dbName;
							}
					}
			}
			return instance;
        	}
       private void init()
			{
				// The Context is held weakly, but it is read here inside the constructor, while
				// the caller still holds it.
				CustomDevOpenHelper helper=new CustomDevOpenHelper(wrContext.get(),this.dbName);
				 mDaoMaster = new DaoMaster(helper.getWritableDatabase());  
      			 mDaoSession = mDaoMaster.newSession();  
			}
        public DaoMaster getDaoMaster()
			{  
        	return mDaoMaster;  
     		}  
        public DaoSession getDaoSession()
			{  
        	return mDaoSession;  
     		}  
        public DaoSession getNewSession()
			{  
                mDaoSession=mDaoMaster.newSession();
        	return mDaoSession;
     		} 
		}
