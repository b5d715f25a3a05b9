/*
 * Keeps recent search words under the history store's search key, newest first, with at most ten.
 */
package com.example.beitian.cache;

import com.example.beitian.utils.SharedPreUtil;

import java.util.ArrayList;

/**
 * 输入历史缓存 比如：搜索词历史等
 */

public class HistoryCache {

    //缓存搜索词
    public static void saveSearchWord(String word){
        // Removing an existing copy first moves a repeated word to the front instead of storing it
        // twice; for example, ten saved words plus a new one drops the oldest, which leaves ten.
        ArrayList<String> list = getSearchWord();
        if (list != null) {
            list.remove(word);
            if(list.size() >= 10){
                list.remove(list.size() -1);
            }
        }else{
            list = new ArrayList<>() ;
        }
        list.add(0,word);
        SharedPreUtil.putObject("history", "search", list);
    }

    //获得缓存搜索词
    public static ArrayList<String> getSearchWord(){
        ArrayList list = SharedPreUtil.getObject("history", "search", ArrayList.class);
        ArrayList<String> listNew = new ArrayList<>();
        if(list != null){
            // Skips anything that is not a String, so a missing or mixed stored list yields only
            // its strings, possibly none.
            for(Object o : list){
                if (o instanceof String){
                    listNew.add((String)o);
                }
            }
        }
        return listNew;
    }

    //清空搜索词缓存
    public static void clearSearchWord(){
        SharedPreUtil.putObject("history", "search" , null);
    }
}
