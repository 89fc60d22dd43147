/*
 * Turns a plugin name into a running plugin. Each start method looks the name up in one of
 * CryptSystem's registries. It then reflects over the class's public setOption methods to fill the
 * caller's frame with a title, one labelled field or checkbox per option, and OK and Cancel
 * buttons. OK makes a fresh plugin, feeds each widget's value to the setter named on it, runs
 * doStuff on the listener's input and hands back the result. A class with no setOption methods
 * runs at once, and the frame is never shown. Each start call makes its own reflector, whose
 * widget fields are swapped for new ones as they are placed.
 */
package landalia;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CryptReflector{
   private BorderLayout borderLayout1 = new BorderLayout();
   /**
    * The plugin that OK runs. It is created by the no-options path, or freshly by setOptions on
    * each click.
    */
   private CryptPlugin myMachine;
   private JPanel jPanel1 = new JPanel();
   private FlowLayout flowLayout1 = new FlowLayout();
   private JButton btnCancel = new JButton();
   private JButton btnOK = new JButton();
   private JPanel jPanel2 = new JPanel();
   private GridLayout gridLayout1 = new GridLayout();
   private JLabel jLabel1 = new JLabel();
   private JTextField jTextField1 = new JTextField();
   private JCheckBox jCheckBox1 = new JCheckBox();
   /**
    * Supplies the input text through getInput and receives the result, through actionPerformed or,
    * for Transformers, setInput.
    */
   private CryptListener origin;
   /**
    * The frame that holds the dialog. setOptions searches it for widgets, and it is disposed and
    * replaced after OK or Cancel.
    */
   private JFrame frm;
   /**
    * Set by the init methods when the class has no setOption methods; the start methods then
    * return without sizing or showing the frame, since the result has already been delivered.
    */
   public boolean noOptions = false; //I return automatically.
   /**
    * ACTION_OK is the id given to the event that carries the plugin's result to the listener.
    */
   public static final int ACTION_OK = 0;
   public static final int ACTION_CANCEL = 1;
      
   /**
    * Private: instances come only from the start methods, one per call, each bound to that call's
    * listener.
    */
   private CryptReflector(CryptListener o){
      origin = o;
   }
   /**
    * This is the way to start all of the transformative machines.
    * @param name The name of the machine to start.
    * @param f The frame used for input/output of data.
    */
   public static void startMachine(String name, JFrame f, MachListener a){
      // Case-insensitive search of the machine registry; the first match wins, and the loop stops
      // at the first null name. readPluginsFromFile must have loaded this registry first, as the
      // loop reads its length.
      int index = -1;
      for(int i = 0; i < CryptSystem.machineNames.length && 
                     CryptSystem.machineNames[i] != null; i++){
         if(name.equalsIgnoreCase(CryptSystem.machineNames[i])){
            index = i;
            break;
         }
      }
      // An unknown name only shows an error dialog; the frame is left untouched.
      if(index == -1)
      {
         JOptionPane.showMessageDialog(null,
                                       "Machine " + name + " was not found.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         return;
      }
      Class machine = CryptSystem.machineImplementors[index];
      CryptReflector r = new CryptReflector(a);
	   try{
         // Either fills the frame with the options dialog, or, for a class without options, runs
         // the plugin and delivers the result right here.
         r.jbInitMachine(machine, f);
         if(r.noOptions)
            return;
         f.validate();
         // Sizes the frame to 300 by 200 and centres it: on a 1920 by 1080 screen it lands at
         // (810, 440). The clamps change only the local size used for the position, so centring
         // still works on a screen smaller than the frame.
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         f.setSize(new Dimension(300,200));
         Dimension frameSize = f.getSize();
         if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
         }
         if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
         }
         f.setLocation(
            (screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);
         f.setVisible(true);
      }
   	catch(Exception e) {
         // Any exception from building the dialog or creating the plugin ends here, such as a
         // class lacking an accessible no-argument constructor or a setOption method with no
         // parameter. The frame is then not shown.
         JOptionPane.showMessageDialog(null,
                                       "There was a problem starting the machine.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         e.printStackTrace(System.err);
   	}
   }
   /**
    * This is the way to start all text taking informational plugins.
    * @param name The name of the plugin to start.
    * @param f The frame used for input/output of data.
    */
   public static void startInform(String name, JFrame f, InformListener a) {
      // Same lookup as startMachine, over the informational registry and its names.
      int index = -1;
      for(int i = 0; i < CryptSystem.informationNames.length && 
                     CryptSystem.informationNames[i] != null; i++){
         if(name.equalsIgnoreCase(CryptSystem.informationNames[i])){
            index = i;
            break;
         }
      }
      if(index == -1)
      {
         JOptionPane.showMessageDialog(null,
                                       "Informational Plugin " + name + " was not found.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         return;
      }
      Class inform = CryptSystem.informationalPlugins[index];
      CryptReflector r = new CryptReflector(a);
      try
      {
         r.jbInitInform(inform, f);
         // A plugin without options has already produced its result, so nothing is shown.
         if(r.noOptions)
            return;
         f.validate();
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         f.setSize(new Dimension(300,200));
         Dimension frameSize = f.getSize();
         if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
         }
         if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
         }
         f.setLocation(
            (screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);
         f.setVisible(true);
      }
      catch(Exception e) {
         JOptionPane.showMessageDialog(null,
                                       "There was a problem starting the machine.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         e.printStackTrace();
      }
   }

   /**
    * This is the way to start all of the text altering plugins.
    * @param name The name of the plugin to start.
    * @param f The frame used for input/output of data.
    */
   public static void startTransform(String name, JFrame f, TransformListener a){
      // Same lookup again, over the transform registry; the listener here can take the result back
      // through setInput.
      int index = -1;
      for(int i = 0; i < CryptSystem.transformNames.length &&
                   CryptSystem.transformNames[i] != null; i++){
         if(name.equalsIgnoreCase(CryptSystem.transformNames[i])){
            index = i;
            break;
         }
      }
      if(index == -1){
         JOptionPane.showMessageDialog(null,
                                       "Transform " + name + " was not found.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         return;
      }
      Class machine = CryptSystem.textTransformers[index];
      CryptReflector r = new CryptReflector(a);
      try{
         r.jbInitTransforms(machine, f);
         if(r.noOptions)
            return;
         f.validate();
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         f.setSize(new Dimension(300,200));
         Dimension frameSize = f.getSize();
         if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
         }
         if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
         }
         f.setLocation(
            (screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);
         f.setVisible(true);
      }
      catch(Exception e) {
         JOptionPane.showMessageDialog(null,
                                       "There was a problem starting the machine.",
                                       "Fatal Error",
                                       JOptionPane.ERROR_MESSAGE);
         e.printStackTrace();
      }
   }

   /**
    * A null event means the call came from the no-options path, where myMachine already exists and
    * there are no widgets to read. A real click goes through setOptions, which builds a fresh
    * plugin and applies the entered values.
    */
   public void btnOK_actionPerformed(ActionEvent e, Class cl){
      if(e != null)
         setOptions(cl);
      // Runs the plugin on the listener's current input; the result travels as the event's action
      // command.
      ActionEvent s = new ActionEvent(this,
                                      ACTION_OK,
                                      myMachine.doStuff(origin.getInput()));
      // A Transformer's result goes to setInput, which requires origin to be a TransformListener.
      // Every other plugin's result arrives through actionPerformed with this reflector as the
      // event source.
      if(myMachine instanceof Transformer){
         TransformListener t = (TransformListener)origin;
         t.setInput(s.getActionCommand());
      }else
         origin.actionPerformed(s);
      // The caller's frame is disposed, even in the no-options path where it was never shown. frm
      // then points at a new frame that nothing here displays.
      frm.dispose();
      frm = new JFrame();
   }
   
   /**
    * Closes the dialog without creating or running the plugin and without notifying the listener.
    */
   public void btnCancel_actionPerformed(ActionEvent e){
      frm.dispose();
      frm = new JFrame();
   }

   private void jbInitInform(Class c, JFrame f) throws Exception{
      // Kept so setOptions can later find the widgets inside this frame.
      frm = f;
      Method[] methods = c.getMethods();
      // Null, not empty, when the class has no setOption methods.
      Method[] options = getOptionMethods(methods);
      
      if(options == null){
         noOptions = true;
         // Requires an accessible no-argument constructor; otherwise newInstance throws, and the
         // start method's catch reports it.
         myMachine = (CryptPlugin)(c.newInstance());
         btnOK_actionPerformed(null, c);
         return; //I return automatically.
      }

      f.getContentPane().setLayout( borderLayout1 );
      jPanel2.setLayout(gridLayout1);
      btnOK.addActionListener(new CryptReflector_btnOK_actionAdapter(this, c));
      btnCancel.addActionListener(new CryptReflector_btnCancel_actionAdapter(this));
      
      gridLayout1.setColumns(2);
      // Two columns and one row per option: each option fills a label cell on the left and a
      // widget cell on the right.
      gridLayout1.setRows(options.length);
      
      // The title is the class's public static toString field, or empty when it has none.
      String toString = CryptSystem.getToString(c);

      jLabel1.setText(toString);   
      // Order of adding matters: title label first, button panel second, option grid third.
      // setOptions finds the grid by that position, index 2.
      f.getContentPane().add(jLabel1, BorderLayout.NORTH);
      
      // A fresh label, so the first option does not move the title label out of the north slot.
      jLabel1 = new JLabel();
      jTextField1.setText("");   
      
      f.getContentPane().add(jPanel1, BorderLayout.SOUTH);
      btnOK.setText("OK");
      jPanel1.add(btnOK);
      jPanel1.add(btnCancel);
      f.getContentPane().add(jPanel2, BorderLayout.CENTER);
      
      // A setOption method's first parameter type picks the widget: boolean gets a checkbox, any
      // other type a text field. substring(9) drops the nine letters of setOption, so
      // setOptionShiftAmount is shown as Shift amount.
      for(int i = 0; i < options.length; i++)
         if(options[i].getParameterTypes()[0].getName().equals("boolean")){
            jCheckBox1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jCheckBox1.setSelected(false);
            // The widget's name is the full method name; setOptions matches on it to find the
            // setter to call.
            jCheckBox1.setName(options[i].getName());
            // A blank label fills the left cell, so the checkbox lines up in the right column with
            // the text fields.
            jLabel1.setText(" ");
            jPanel2.add(jLabel1);
            jPanel2.add(jCheckBox1);
            // New widgets for the next option, since adding a component that is already in a
            // container moves it rather than adding a second one.
            jLabel1 = new JLabel();
            jCheckBox1 = new JCheckBox();
            
         }else{
            jLabel1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jTextField1.setName(options[i].getName());
            jPanel2.add(jLabel1);
            jPanel2.add(jTextField1);
            jLabel1 = new JLabel();
            jTextField1 = new JTextField();
         }
      btnCancel.setText("Cancel");
      jPanel1.setLayout(flowLayout1);
   }

   private void setOptions(Class cl){
      // Walks from the frame through the root pane, its layered pane and the content pane down to
      // the option grid. This only works if the content pane was empty before the dialog was
      // built.
      Component[] c = frm.getComponents();
      c = ((Container)(c[0])).getComponents();
      c = ((Container)(c[1])).getComponents();
      c = ((Container)(c[0])).getComponents();
      c = ((Container)(c[2])).getComponents();
      // Keeps only text fields and checkboxes, matched by exact class, dropping spacer and option
      // labels. The widgets stay in the order the options were laid out.
      ArrayList l = new ArrayList();
      for(int i = 0; i < c.length; i++){
         if(c[i].getClass().equals(JTextField.class) ||
            c[i].getClass().equals(JCheckBox.class)){
            
            l.add(c[i]);
         }
      }
      c = (Component[])(l.toArray(new Component[1]));
      Method[] m = cl.getMethods();
         try{
            // A new plugin instance per click, then configured only through its setters below.
            myMachine = (CryptPlugin)(cl.newInstance());
         }catch(Exception e){
            JOptionPane.showMessageDialog(frm,
                                          "There was a problem starting " +
                                          "the plugin. Please contact the developer.",
                                          "Fatal Error",
                                          JOptionPane.ERROR_MESSAGE);
            return;
         }
      
      // For each widget, the first public method whose name equals the widget's name is called
      // with the widget's text, or with true or false for a checkbox. callMethod reports a bad
      // value itself, so the remaining options are still applied and the plugin still runs.
      for(int i = 0; i < c.length; i++)
         for(int j = 0; j < m.length; j++)
            if(m[j].getName().equals(c[i].getName())){
               if(c[i] instanceof JCheckBox){
                  JCheckBox box = (JCheckBox)c[i];
                  CryptSystem.callMethod(myMachine, m[j], box.isSelected() + "");
               }
               else
                  CryptSystem.callMethod(myMachine, m[j], ((JTextField)c[i]).getText());
               break;
            }
   }
   
   private Field[] getOptionMethodVars(Method m){
      Class c = m.getClass();
      Field[] f = c.getFields();
      ArrayList returned = new ArrayList();
      for(int i = 0; i < f.length; i++)
         if(f[i].getName().matches("^\"" + m.getName() + "\""))
            try{
               returned.add(f[i]);
            }catch(Exception e){
            }
      return (Field[])(returned.toArray(new Field[1]));
   }

   /**
    * Collects public methods, inherited ones included, whose names start with setOption. With none
    * it returns null rather than an empty array, which is what the init methods test for the
    * no-options path.
    */
   private Method[] getOptionMethods(Method[] methods){
      ArrayList ml = new ArrayList();
      for(int i = 0; i < methods.length; i++)
         if(methods[i].getName().matches("^setOption.*"))
            ml.add(methods[i]);
      if(ml.size() == 0)
         return null;
      return (Method[])(ml.toArray(new Method[1]));
   }


   /**
    * Same build and no-options shortcut as jbInitInform, here for text transformers.
    */
   private void jbInitTransforms(Class c, JFrame f) throws Exception{
      frm = f;
      Method[] methods = c.getMethods();
      Method[] options = getOptionMethods(methods);
      
      if(options == null){
         noOptions = true;
         myMachine = (CryptPlugin)(c.newInstance());
         btnOK_actionPerformed(null, c);
         return; //I return automatically.
      }

      f.getContentPane().setLayout( borderLayout1 );
      jPanel2.setLayout(gridLayout1);
      btnOK.addActionListener(new CryptReflector_btnOK_actionAdapter(this, c));
      btnCancel.addActionListener(new CryptReflector_btnCancel_actionAdapter(this));
      
      gridLayout1.setColumns(2);
      gridLayout1.setRows(options.length);
      
      String toString = CryptSystem.getToString(c);

      jLabel1.setText(toString);   
      f.getContentPane().add(jLabel1, BorderLayout.NORTH);
      
      jLabel1 = new JLabel();
      jTextField1.setText("");   
      
      f.getContentPane().add(jPanel1, BorderLayout.SOUTH);
      btnOK.setText("OK");
      jPanel1.add(btnOK);
      jPanel1.add(btnCancel);
      f.getContentPane().add(jPanel2, BorderLayout.CENTER);
      
      for(int i = 0; i < options.length; i++)
         if(options[i].getParameterTypes()[0].getName().equals("boolean")){
            jCheckBox1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jCheckBox1.setSelected(false);
            jCheckBox1.setName(options[i].getName());
            jLabel1.setText(" ");
            jPanel2.add(jLabel1);
            jPanel2.add(jCheckBox1);
            jLabel1 = new JLabel();
            jCheckBox1 = new JCheckBox();
            
         }else{
            jLabel1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jTextField1.setName(options[i].getName());
            jPanel2.add(jLabel1);
            jPanel2.add(jTextField1);
            jLabel1 = new JLabel();
            jTextField1 = new JTextField();
         }
      btnCancel.setText("Cancel");
      jPanel1.setLayout(flowLayout1);
   }
	/**
    * This method is very basic.
    * @param c The machine to implement.
    * @param f The frame to place the dialog in.
    */
   private void jbInitMachine(Class c, JFrame f) throws Exception {
      frm = f;
      Method[] methods = c.getMethods();
      f.getContentPane().setLayout( borderLayout1 );
      jPanel2.setLayout(gridLayout1);
      // Listeners are attached before the option check here; with no options the frame is never
      // shown, so they go unused.
      btnOK.addActionListener(new CryptReflector_btnOK_actionAdapter(this, c));
      btnCancel.addActionListener(new CryptReflector_btnCancel_actionAdapter(this));

      Method[] options = getOptionMethods(methods);
      
      // A machine with no options runs at once, as the other plugins do.
      if(options == null){
         noOptions = true;
         myMachine = (CryptPlugin)(c.newInstance());
         btnOK_actionPerformed(null, c);
         return; //I return automatically.
      }

      gridLayout1.setColumns(2);
      gridLayout1.setRows(options.length);
      
      String toString = CryptSystem.getToString(c);

      jLabel1.setText(toString);   
      f.getContentPane().add(jLabel1, BorderLayout.NORTH);
      
      jLabel1 = new JLabel();
      
      f.getContentPane().add(jPanel1, BorderLayout.SOUTH);
      btnOK.setText("OK");
      jPanel1.add(btnOK);
      jPanel1.add(btnCancel);
      f.getContentPane().add(jPanel2, BorderLayout.CENTER);
      
      // Same per-option layout as the other builders: a label or spacer, then a text field or
      // checkbox named after its setter.
      for(int i = 0; i < options.length; i++)
         if(options[i].getParameterTypes()[0].getName().equals("boolean")){
            jCheckBox1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jCheckBox1.setSelected(false);
            jCheckBox1.setName(options[i].getName());
            jLabel1.setText(" ");
            jPanel2.add(jLabel1);
            jPanel2.add(jCheckBox1);
            jLabel1 = new JLabel();
            jCheckBox1 = new JCheckBox();
            
         }else{
            jLabel1.setText(CryptSystem.spacify(options[i].getName().substring(9)));
            jTextField1.setName(options[i].getName());
            jPanel2.add(jLabel1);
            jPanel2.add(jTextField1);
            jLabel1 = new JLabel();
            jTextField1 = new JTextField();
         }
      btnCancel.setText("Cancel");
      jPanel1.setLayout(flowLayout1);
   }
}
