/*
 * Builds request parameter maps from key/value pairs, adding device fields from the activity and
 * the user's token.
 */
package com.norvinex.tc5.engine;

import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;

import java.util.HashMap;
import java.util.Map;

public class ParamGenerator
    {
        private BaseActivity activity;
        public ParamGenerator(BaseActivity activity)
            {
                this.activity = activity;
            }
        public Map<String, String> genParam(StorageUser user, String... params)
            {
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < params.length; i++)
                    {
                        // Even positions are keys, each followed by its value, so
                        // ("a","1","b","2") gives a=1 and b=2. An odd count throws
                        // ArrayIndexOutOfBoundsException.
                        if (i % 2 == 0)
                            map.put(params[i], params[i + 1]);
                    }
                // These are added last, so they override a pair passed in with the same key.
                map.put("iden", activity.getDeviceToken());
                map.put("type", activity.getDeviceModel());
                map.put("token", user.getToken());
                return map;
            }
    }
