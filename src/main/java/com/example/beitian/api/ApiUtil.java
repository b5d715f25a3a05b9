/*
 * Tracks the selected API environment, saving each change under the api_env key of the setting
 * preferences, and supplies the base address. getBaseApi returns the production address whatever
 * environment is selected.
 */
package com.example.beitian.api;

import com.example.beitian.utils.SharedPreUtil;

public class ApiUtil {

    public static final int API_ENV_PRODUCT = 0;    //生产环境
    public static final int API_ENV_TEST = 1;       //测试环境
    public static final int API_ENV_DEV = 2;        //开发环境
    private static final int[] API_ENVS = new int[]{API_ENV_PRODUCT, API_ENV_TEST, API_ENV_DEV};

    private static final String[] API_ENV_NAMES = new String[]{"生产环境", "测试环境", "开发环境"};

    /**
     * Starts as test until a change method runs.
     */
    private static int CURRENT_API_ENV = API_ENV_TEST;   //当前环境

    /**
     * 改变接口环境
     */
    public static String changeApiEnv(int env){
        // Every value falls to the default branch, so env must be 0, 1 or 2, since it then indexes
        // API_ENV_NAMES.
        switch (env){
            default:
                CURRENT_API_ENV = env;
                break;
        }
        SharedPreUtil.putValue("setting", "api_env", CURRENT_API_ENV);
        return API_ENV_NAMES[CURRENT_API_ENV];
    }

    /**
     * 改变接口环境
     */
    public static String changeApiEnv(){
        // Cycles test, then dev, then production: from 2 the increment gives 3, which is at least
        // the length 3, so it wraps to 0.
        CURRENT_API_ENV++;

        if (CURRENT_API_ENV >= API_ENVS.length){
            CURRENT_API_ENV = API_ENV_PRODUCT;
        }else {
            CURRENT_API_ENV = API_ENVS[CURRENT_API_ENV];
        }
        SharedPreUtil.putValue("setting", "api_env", CURRENT_API_ENV);
        return API_ENV_NAMES[CURRENT_API_ENV];
    }

    /**
     * 获取接口地址
     */
    public static String getBaseApi() {
        //生产环境
        return ApiConstant.BASE_API_PRODUCT;
    }

}
