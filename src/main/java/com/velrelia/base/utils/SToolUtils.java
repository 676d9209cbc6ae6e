package com.velrelia.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据类型转换的工具类
 */
public class SToolUtils {

  /**
   * 把对象转换为int
   *
   * @param object 需要转换的对象(如Integer)
   * @return int 转换后的整数
   */
  public static int object2Int(Object object) {
    return Integer.parseInt(String.valueOf(object).trim());
  }

  /**
   * 把字符串转换为日期，读取字符串开头的 yyyy-MM-dd 格式的日期
   *
   * @param dateTime 日期字符串(如 2016-08-04 或 2016-08-04 11:16:28)
   * @return java.util.Date 转换后的日期
   * @throws ParseException 字符串不是日期格式时的异常
   */
  public static Date string2DateTime(String dateTime) throws ParseException {
    return new SimpleDateFormat("yyyy-MM-dd").parse(dateTime);
  }
}
