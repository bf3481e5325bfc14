/*
 * Turns an Android SDK level into a readable label for crash reports, using a fixed table of
 * release names.
 */
package com.norvinex.tc5.engine;

public class ApiDecoder
    {
        private static String[] codes= {
                "Android-1.0",
                "Android-1.1",
                "Android-1.5",
                "Android-1.6",
                "Android-2.0",
                "Android-2.0.1",
                "Android-2.1",
                "Android-2.2x",
                "Android-2.3-2.3.2",
                "Android-2.3.3-2.3.7",
                "Android-3.0",
                "Android-3.1",
                "Android-3.2",
                "Android-4.0.1-4.0.2",
                "Android-4.0.3-4.0.4",
                "Android-4.1x",
                "Android-4.2x",
                "Android-4.3x",
                "Android-4.4-4.4.4",
                "Android-NONAME",
                "Android-5.0",
                "Android-5.1",
                "Android-6.0",
                "Android-7.0", "Android-7.1.1"
            };
        public static String  getVersionName(int apiCode)
            {
                // Levels 1 to 25 index the table at apiCode-1, so 23 reads entry 22 and gives
                // "Android-6.0->code 23". Zero, negatives and 26 or higher return just the number,
                // such as "30".
                if (apiCode>0&&apiCode<26)
                return codes[apiCode-1]+"->code " + apiCode;
                else
                return String.valueOf(apiCode);
            }
    }
