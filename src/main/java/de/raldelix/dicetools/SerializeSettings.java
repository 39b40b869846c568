/*
 * Saves and loads the shared Settings.settings object in two formats at one path in the user's
 * home: Java binary serialization (write, read) and Simple XML (writeXML, readXML). Every method
 * catches its exceptions and only prints them, so callers never see a failure. The static settings
 * field is only a working reference to the shared object. The serialize and deserialize pair does
 * the same XML round trip against a fixed file, and printFieldNames dumps an object's public
 * fields.
 */
package de.raldelix.dicetools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class SerializeSettings {
	
	/**
	 * Binary settings file in the user's home, e.g. ~/.RaldeLix/DicerTools.settings. The XML
	 * copy uses this path with ".xml" appended.
	 */
	static String filename = System.getProperty("user.home")+"/.RaldeLix/"+"DicerTools.settings";
	static SSSettings settings = null;
	
	static FileOutputStream fos = null;
	static ObjectOutputStream out = null;

	/**
	 * Writes the current shared settings as a binary object, creating the folder first so
	 * FileOutputStream does not fail on a missing directory.
	 */
	public static void write() {
		settings = Settings.settings;
		try {
			new File(filename).getParentFile().mkdirs();
			fos = new FileOutputStream(filename);
			try {
				out = new ObjectOutputStream(fos);
				out.writeObject(settings);
				// Closing the object stream flushes and closes fos; the finally still closes fos
				// when writeObject throws.
				out.close();
			} finally {
				fos.close();
			}
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
		
	public static void writeXML() {
		Serializer serializer = new Persister();
		File result = new File(filename+".xml");
		settings = Settings.settings;
		try {
			result.getParentFile().mkdirs();
			serializer.write(settings, result);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	/**
	 * If the binary file is missing, Settings.settings is set to null; only an exception leaves it
	 * unchanged.
	 */
	public static void read() {
		settings = null;
		try {
			if (new File(filename).exists()) {
				try (FileInputStream fis = new FileInputStream(filename); ObjectInputStream in = new ObjectInputStream(fis)) {
					settings = (SSSettings) in.readObject();
				}
			}
			Settings.settings = settings;
		}catch(IOException ex){
			ex.printStackTrace();
		}catch(ClassNotFoundException ex){
			ex.printStackTrace();
		}
	}
	
		
	public static void readXML() {
		Serializer serializer = new Persister();
		File result = new File(filename+".xml");
		settings = Settings.settings;
		try {
			if (result.exists()) {
				// Persister fills the existing object in place, so fields missing from the XML
				// keep their current values.
				serializer.read(settings, result);
				Settings.settings = settings;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public static void printFieldNames(Object o) {
		System.out.println("class "+o.getClass().getName()+" {");
		// getFields returns only public fields, including inherited ones.
		for(Field f : o.getClass().getFields()) {
			String strName = f.getName();
			Class cType = f.getType();
			String strType = cType.getName();
			System.out.println("  "+strType+" "+strName+";");
		}
		System.out.println("}");
	}


	public static void serialize() {
		Serializer serializer = new Persister();
		SSSettings example = Settings.settings;
		File result = new File("D:/example.xml");

		try {
			serializer.write(example, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void deserialize() {
		Serializer serializer = new Persister();
		File source = new File("D:/example.xml");
		try {
			// The target class is taken from the current object, so Settings.settings must not be
			// null here.
			Settings.settings = serializer.read(Settings.settings.getClass(), source);
			SSSettings settings = Settings.settings;
			System.out.println(settings.cueDelayLeft);
			System.out.println(Settings.settings.cueDelayLeft);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
