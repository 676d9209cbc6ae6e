/*
 * Writes one object to D:/<sessionId>_<runtime class name>.txt, the path the deserializer rebuilds
 * to read it back.
 */
package com.velrelia.base.utils.serializable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 序列化工具类
 **/
public class SerializableUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(SerializableUtils.class);

    public static <T> void serializeObejct(T t, String sessionId) throws FileNotFoundException, IOException {

        // Uses the runtime class, so a subclass instance is filed under the subclass name and must
        // be read back with that class.
        String className = t.getClass().getName();
        FileOutputStream fos = new FileOutputStream("D:/" + sessionId + "_" + className + ".txt");
        // 创建一个序列化输出流
        ObjectOutputStream oos = new ObjectOutputStream(fos);

        // 写对象
        oos.writeObject(t);

        LOGGER.info(className + "serialize success......");
        // 关闭流
        oos.close();

    }
}
