/*
 * Reads back one object from a file on D: whose name joins the session id and the requested
 * class's full name, matching the path the serializer writes.
 */
package com.velrelia.base.utils.serializable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 反序列化
 **/
public class DeserializeUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(DeserializeUtils.class);

    /**
     * The cast is unchecked, so a stored object of another type fails at the caller's assignment
     * rather than here.
     */
    public static <T> T deserializePerson(Class<T> clazz, String sessionId) throws FileNotFoundException, IOException, ClassNotFoundException {

        // For session abc and class com.x.Person the path is D:/abc_com.x.Person.txt.
        String className = clazz.getName();

        // 创建一个输入流
        FileInputStream fis = new FileInputStream("D:/" + sessionId + "_" + className + ".txt");

        // 创建一个输入流的对象
        ObjectInputStream ois = new ObjectInputStream(fis);

        // 读取对象
        T tObject = (T) ois.readObject();

        // 关闭流
        ois.close();

        // 打印
        LOGGER.info(className + " deserialize success");
        return tObject;
    }
}
