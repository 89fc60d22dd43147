/*
 * Holds the three plugin registries, each a class array paired index by index with a display-name
 * array, and fills them from list files through readPluginsFromFile. CryptReflector searches the
 * names, takes the class at the same index, and then uses the helpers here. They read a class's
 * public static toName and toString text, call a setter with text converted to its parameter type,
 * and turn a method-name suffix into a label.
 */
package landalia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

public class CryptSystem{
   /**
    * Each pair is null until readPluginsFromFile loads that type; names[i] is always the toName of
    * classes[i].
    */
   public static Class[] machineImplementors;
   public static String[] machineNames;
   public static Class[] textTransformers;
   public static String[] transformNames;
   public static Class[] informationalPlugins;
   public static String[] informationNames;
   
   /**
    * Type codes that tell readPluginsFromFile which registry pair to replace.
    */
   public static final int TYPE_MACHINE = 0;
   public static final int TYPE_TRANSFORMER = 1;
   public static final int TYPE_INFORM = 2;
   
   private CryptSystem(){
      //I'm never called.
   }
   
   /**
    * This is the way to get a machine's full name.
    * @param m The machine to get the name of.
    */
   public static String getToName(Class m){
   try{
      // Reads the public static field toName, inherited ones included. A missing field, an
      // instance field or a non-String value all give an empty name.
      Field f = m.getField("toName");
      return (String)(f.get(null));
      }catch(Exception e){
         return "";
      }
   }

   /**
    * This is the way to get a machine's toString() equivalent.
    * @param m The machine to get the toString equivalent of.
    */
   public static String getToString(Class m){
   try{
      // Same lookup for the public static field toString, which CryptReflector uses as the dialog
      // title.
      Field f = m.getField("toString");
      return (String)(f.get(null));
      }catch(Exception e){
         return "";
      }
   }

   /**
    * The file's first line is the count, then one fully qualified class name per line. A count of
    * 2 sizes both arrays to 2 and reads on until two classes load.
    */
   public static void readPluginsFromFile(File f, int type) throws IOException{
      BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
      // A missing or non-numeric first line throws a runtime exception rather than IOException.
      int num = Integer.parseInt(r.readLine().trim());
      Class[] classes;
      String[] names;
      switch(type){
      case TYPE_MACHINE:
         // The chosen registry pair is replaced before any class loads.
         classes = machineImplementors = new Class[num];
         names = machineNames = new String[num];
         break;
      case TYPE_TRANSFORMER:
         classes = textTransformers = new Class[num];
         names = transformNames = new String[num];
         break;
      case TYPE_INFORM:
         classes = informationalPlugins = new Class[num];
         names = informationNames = new String[num];
         break;
      default:
         throw new IllegalArgumentException("type = " + type + "!");
      }
      for(int i = 0; i < num; i++)
      {
         try{
            classes[i] = Class.forName(r.readLine().trim());
            names[i] = getToName(classes[i]);
         }catch(ClassNotFoundException e){
            // An unknown class name retries this slot with the next line, so the loaded classes
            // stay packed without gaps. If the lines run out first, readLine returns null and trim
            // throws.
            i--;
         }
      }
      r.close();
   }

   public static void callMethod( Object myMachine,
                           Method method,
                           String text
                          )
   {
        // The first parameter's type name picks the conversion: the text "12" becomes Integer 12
        // for an int setter. A parameter type not listed here matches no branch, and the setter is
        // not called. new Boolean gives true only for "true" in any case.
        String name = method.getParameterTypes()[0].getName();
        try{
           if(name.equals("int")){
              method.invoke(myMachine,
                            new Integer(text));
           }
           else if(name.equals("short")){
              method.invoke(myMachine,
                            new Short(text));
           }
           else if(name.equals("long")){
              method.invoke(myMachine, new Long(text));
           }
           else if(name.equals("byte")){
              method.invoke(myMachine,
                            new Byte(text));
           }
           else if(name.equals("char")){
              method.invoke(myMachine,
                            new Character(text.charAt(0)));
           }
           else if(name.equals("boolean")){
              method.invoke(myMachine,
                            new Boolean(text));
           }
           else if(name.equals("java.lang.String")){
              method.invoke(myMachine, text);
           }
           else if(name.equals("float")){
           method.invoke(myMachine,
                         new Float(text));
           }
           else if(name.equals("double")){
           method.invoke(myMachine,
                         new Double(text));
           }
        }catch(InvocationTargetException e){
           // The plugin's own option check failed; its message is shown like a bad number's.
           JOptionPane.showMessageDialog(null,
                                         e.getCause().toString(),
                                         "Error in input",
                                         JOptionPane.ERROR_MESSAGE);
        }catch(Exception e){
           // A bad number, empty text for a char or any other failure is shown the same way.
           JOptionPane.showMessageDialog(null,
                                         e.toString(),
                                         "Error in input",
                                         JOptionPane.ERROR_MESSAGE);
           return;
        }
   }

   public static String spacify(String name){
      // Keeps the first character as is, then puts a space before each later upper-case letter and
      // lower-cases it, so ShiftAmount gives Shift amount. An empty name throws.
      StringBuffer returned = new StringBuffer();
      returned.append(name.charAt(0));
      for(int i = 1; i < name.length(); i++){
         if(Character.isUpperCase(name.charAt(i)))
            returned.append(' ');
         returned.append(Character.toLowerCase(name.charAt(i)));
      }
      return returned.toString();
   }
}
