/*
 * Finds every placeholder written as #name# in a template string and returns the bare names in a
 * map whose keys and values are the same name, so a caller can check which variables a template
 * uses.
 */
package com.velrelia.base.utils.replaceHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryHolder
{
    
    
    /**
     * <Description> 模板变量正则表达式,匹配 #xxx# 形式的占位符
     */
    protected static final String COMPILE_STR = "(#[^#]*#)";
    
    /**
     * <Description> 占位符的界定字符 "#"
     */
    protected static final String REPLACE_STR = "#";
    
    /**
     * <Description> 得到模板变量
     * 
     * @param targetStr
     *            模板字符串
     * @return Map<String, String> 变量名到变量名的映射,输入为空时返回null
     */
    public static Map<String, String> queryHolder(String targetStr)
    {
        Pattern pattern = Pattern.compile(QueryHolder.COMPILE_STR, Pattern.CASE_INSENSITIVE);
        if (null != targetStr && !"".equals(targetStr))
        {
            Map<String, String> holder = new HashMap<String, String>();
            Matcher matcher = pattern.matcher(targetStr);
            while (matcher.find())
            {
                String placeholder = matcher.group();
                // The match keeps both delimiters, so "#userId#" becomes "userId", and "##" gives
                // the empty name.
                String queryStr = placeholder.replaceAll(REPLACE_STR, "");
                // A placeholder that repeats leaves a single entry, because the same key is put
                // again.
                holder.put(queryStr, queryStr);
            }
            return holder;
        }
        else
        {
            return null;
        }
    }
}
