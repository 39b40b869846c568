/*
 * Builds the settings window for a left and a right unit driven over MIDI: six hold-delay sliders,
 * twenty LED colour pickers, a connection test and an agreement dialog. The constructor lays out
 * the widgets, widens the slider range and loads the shared Settings.settings values into them.
 * From then on, any slider or combo change relabels the Apply button as not applied. Apply turns
 * the slider positions and colour indices into arrays for MidiThread.sendValues, while Start and
 * Stop put single control-change messages on MidiThread's work queue. Every exit in this class
 * except declining the agreement goes through shutdown, which copies the widgets back into
 * Settings.settings, writes them with SerializeSettings and ends the process.
 */
package de.raldelix.dicetools.gui;

import de.raldelix.dicetools.BareBonesBrowserLaunch;
import de.raldelix.dicetools.Debug;
import de.raldelix.dicetools.SerializeSettings;
import de.raldelix.dicetools.Settings;
import de.raldelix.dicetools.threads.MidiThread;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.sound.midi.ShortMessage;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A single window owns every widget as a field. The event handlers below read those widgets
 * directly, so the widgets are the only copy of the user's edits until storeSettings copies them
 * into Settings.settings.
 */
public class Main
  extends JFrame
{
  /**
   * JFrame is Serializable, so the class pins its serial version id instead of letting the runtime
   * compute one from its members.
   */
  private static final long serialVersionUID = 4130197845585316082L;

  /**
   * Milliseconds per slider step, which the delay labels multiply by.
   */
  final int delayFactor = 50;

  /**
   * The call order matters. initComponents creates every field the later steps touch. initSliders
   * widens the range before recallSettings writes the stored positions, because JSlider clamps
   * setValue to its current range (0 to 100 by default), so a stored 120 would otherwise come back
   * as 100. The agreement dialog is opened last. Within this class, the frame itself is only made
   * visible by closeAbout.
   */
  public Main()
  {
    // Must run first: initSliders, recallSettings and the label and button calls below would
    // dereference null fields if they ran before it.
    initComponents();

    // Besides setting the range, this leaves button3 in its "Apply settings" state before any
    // stored value is loaded.
    initSliders();

    // Loading values fires the slider and combo listeners wherever a value actually changes, so
    // this also refreshes the delay labels and the debug log.
    recallSettings();

    // Window listeners run before the default close operation, so the listener from initComponents
    // reaches shutdown, which stores settings and exits first.
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    // Replaces the title given in initComponents, because that earlier title is set first.
    setTitle("DiceTools");

    // The image is looked up next to Main's class file in its package. The same image serves as
    // the window icon and as the clickable picture on the About tab.
    ImageIcon image = new ImageIcon(Main.class.getResource("raldeLix_logo_small.png"));
    setIconImage(image.getImage());

    this.label2.setIcon(image);
    // The text sits centred under the icon. This text replaces the one given to label2 in
    // initComponents.
    this.label2.setVerticalTextPosition(SwingConstants.BOTTOM);
    this.label2.setHorizontalTextPosition(SwingConstants.CENTER);
    // HTML lets the label break its text at each br tag; a mouse release anywhere on the label,
    // text included, goes to label2MouseReleased.
    this.label2.setText("<html><body><center>Powered by ToolSite<br>If you find this tool helpful, please consider a donation.<br>Click on the icon to open the ToolSite website from where you can donate.</center></body></html>");


    // The content type has to be switched before setText; under the default plain-text type the
    // same call would show the markup tags literally.
    this.textPane1.setContentType("text/html");
    this.textPane1.setText("<html><b><center>Disclaimer</center></b>Use at your own risk!<br>The authors take no responsibility!<br>This software is not endorsed or affiliated with neither Serato nor Novation.<br><br><center><b>Contact</b></center>If you experience any issues please contact devone or devtwo at the ToolSite forums.<br><br><center><b>Copyright</b></center>By devone and devtwo<br><br><center><b>License</b></center>This application comes for free and without any warranty. You may not redistribute it. Please always link to the toolsite.example forum.<br>This software uses the 'mmj - Midi for java on Mac OS X'-library</html>");

    // Start begins enabled and Stop disabled; startButton and stopButton swap the two, so in the
    // code shown exactly one of them can be clicked at a time.
    this.button1.setEnabled(true);
    this.button2.setEnabled(false);

    // Runs on every construction, whether or not eulaAccepted is already set, and leaves the main
    // frame disabled until the dialog is answered.
    showAbout();
  }

  /**
   * Gives the six delay sliders their shared range and readable names. These names replace the
   * "slider4" to "slider9" names set in initComponents, and they are what forAllsliderStateChanged
   * writes to the debug log.
   */
  private void initSliders() {
    ArrayList<JSlider> sliders = new ArrayList<JSlider>();
    sliders.add(this.slider4);
    slider4.setName("LeftCue");
    sliders.add(this.slider5);
    slider5.setName("LeftLoopRoll");
    sliders.add(this.slider6);
    slider6.setName("LeftAutoLoop");
    sliders.add(this.slider7);
    slider7.setName("RightCue");
    sliders.add(this.slider8);
    slider8.setName("RightLoopRoll");
    sliders.add(this.slider9);
    slider9.setName("RightAutoLoop");

    // 0 to 127 is the span of a seven-bit MIDI data byte. Changing the maximum alters each
    // slider's model, which fires its change listener, so every delay label already reads 50 * 50
    // = 2500 ms for the default value 50 before recallSettings runs.
    for (JSlider s : sliders) {
      s.setMinimum(0);
      s.setMaximum(127);
      s.setPaintTicks(true);
    }

    // Needs button3, so initSliders may only run after initComponents.
    setApplyButtonToNotApplied();
  }

  /**
   * The disabled state is what cancelButtonActionPerformed reads as "nothing left to send". In
   * this file, only button4ActionPerformed calls this method.
   */
  public void setApplyButtonToApplied() {
    this.button3.setText("Settings applied");
    this.button3.setEnabled(false);
  }

  /**
   * Every slider and combo listener ends here through the two forAll helpers, so any edit
   * re-enables Apply and makes Exit ask before leaving.
   */
  public void setApplyButtonToNotApplied() {
    this.button3.setText("Apply settings");
    this.button3.setEnabled(true);
  }

  /**
   * Builds a control-change message with the fixed arguments 10, 0 and 40 and only places it on
   * MidiThread's static work queue; stopButton differs only in its last argument, 41. Nothing here
   * waits for the message to go out.
   */
  private void startButton(ActionEvent e)
  {
    MidiThread.workqueue.add(StartGuiDicerTools.midiSend.createMessage(ShortMessage.CONTROL_CHANGE, 10, 0, 40));
    // Swapping the enabled states stops the same message from being queued twice in a row through
    // the buttons.
    this.button1.setEnabled(false);
    this.button2.setEnabled(true);
  }

  private void stopButton(ActionEvent e)
  {
    MidiThread.workqueue.add(StartGuiDicerTools.midiSend.createMessage(ShortMessage.CONTROL_CHANGE, 10, 0, 41));
    this.button1.setEnabled(true);
    this.button2.setEnabled(false);
  }

  /**
   * Copies the stored Settings.settings values into the widgets. The widget-to-field mapping here
   * must stay identical to the one in storeSettings, or each save and load would move values
   * between widgets. Each left/right group of three sliders runs cue, loop roll, auto loop.
   */
  private void recallSettings() {
    loadSingleSliderSetting(this.slider4, Settings.settings.cueDelayLeft, Settings.settings.cueEnableHoldLeft, this.label7);
    loadSingleSliderSetting(this.slider5, Settings.settings.loopRollDelayLeft, Settings.settings.loopRollEnableHoldLeft, this.label10);
    loadSingleSliderSetting(this.slider6, Settings.settings.autoLoopDelayLeft, Settings.settings.autoLoopEnableHoldLeft, this.label11);

    loadSingleSliderSetting(this.slider7, Settings.settings.cueDelayRight, Settings.settings.cueEnableHoldRight, this.label13);
    loadSingleSliderSetting(this.slider8, Settings.settings.loopRollDelayRight, Settings.settings.loopRollEnableHoldRight, this.label15);
    loadSingleSliderSetting(this.slider9, Settings.settings.autoLoopDelayRight, Settings.settings.autoLoopEnableHoldRight, this.label17);

    // The colour boxes are numbered by creation order, not by position. Grid column 0 holds
    // comboBox1, 4, 9, 13 and 17 from top to bottom, so they map to loop roll left 1 to 5; the
    // other three groups follow the same column rule.
    loadSingleLightsSetting(this.comboBox1, Settings.settings.loopRollColorLeft1);
    loadSingleLightsSetting(this.comboBox4, Settings.settings.loopRollColorLeft2);
    loadSingleLightsSetting(this.comboBox9, Settings.settings.loopRollColorLeft3);
    loadSingleLightsSetting(this.comboBox13, Settings.settings.loopRollColorLeft4);
    loadSingleLightsSetting(this.comboBox17, Settings.settings.loopRollColorLeft5);

    loadSingleLightsSetting(this.comboBox5, Settings.settings.autoLoopColorLeft1);
    loadSingleLightsSetting(this.comboBox6, Settings.settings.autoLoopColorLeft2);
    loadSingleLightsSetting(this.comboBox10, Settings.settings.autoLoopColorLeft3);
    loadSingleLightsSetting(this.comboBox14, Settings.settings.autoLoopColorLeft4);
    loadSingleLightsSetting(this.comboBox18, Settings.settings.autoLoopColorLeft5);

    loadSingleLightsSetting(this.comboBox2, Settings.settings.loopRollColorRight1);
    loadSingleLightsSetting(this.comboBox7, Settings.settings.loopRollColorRight2);
    loadSingleLightsSetting(this.comboBox11, Settings.settings.loopRollColorRight3);
    loadSingleLightsSetting(this.comboBox15, Settings.settings.loopRollColorRight4);
    loadSingleLightsSetting(this.comboBox19, Settings.settings.loopRollColorRight5);

    loadSingleLightsSetting(this.comboBox3, Settings.settings.autoLoopColorRight1);
    loadSingleLightsSetting(this.comboBox8, Settings.settings.autoLoopColorRight2);
    loadSingleLightsSetting(this.comboBox12, Settings.settings.autoLoopColorRight3);
    loadSingleLightsSetting(this.comboBox16, Settings.settings.autoLoopColorRight4);
    loadSingleLightsSetting(this.comboBox20, Settings.settings.autoLoopColorRight5);

    // Printed to standard output, not through Debug.dout, so it appears whatever the debug
    // setting.
    System.out.println("Settings restored");
  }

  /**
   * Sets the slider and writes its label with the same formula the slider handlers use, so the
   * label is right even when setValue fires no event because the value did not change. Example: a
   * stored position of 10 gives 10 * 50 = "500 ms"; the top position 127 gives 6350 ms.
   */
  private void loadSingleSliderSetting(JSlider slider, int sliderPos, boolean checkBoxVal, JLabel label)
  {
    slider.setValue(sliderPos);

    label.setText(sliderPos * delayFactor + " ms");
  }

  /**
   * JComboBox accepts indices from -1 (no selection) up to the item count minus one, here 0 to 8,
   * and throws IllegalArgumentException outside that range. A changed index fires the box's item
   * listener and so marks the settings as not applied.
   */
  private void loadSingleLightsSetting(JComboBox box, int index) {
    box.setSelectedIndex(index);
    System.out.println("set to " + index);
  }

  /**
   * Copies raw slider positions and combo indices into Settings.settings, not the milliseconds
   * shown on the labels or the converted light values sent by Apply, and then writes the settings
   * out through SerializeSettings.writeXML. shutdown calls it just before exit, so it stores
   * whatever the widgets show, applied or not.
   */
  private void storeSettings()
  {
    Settings.settings.cueDelayLeft = this.slider4.getValue();
    Settings.settings.loopRollDelayLeft = this.slider5.getValue();
    Settings.settings.autoLoopDelayLeft = this.slider6.getValue();

    Settings.settings.cueDelayRight = this.slider7.getValue();
    Settings.settings.loopRollDelayRight = this.slider8.getValue();
    Settings.settings.autoLoopDelayRight = this.slider9.getValue();

    // Same column-to-field mapping as recallSettings: comboBox1, 4, 9, 13, 17 form the left
    // loop-roll column of the Lights grid.
    Settings.settings.loopRollColorLeft1 = this.comboBox1.getSelectedIndex();
    Settings.settings.loopRollColorLeft2 = this.comboBox4.getSelectedIndex();
    Settings.settings.loopRollColorLeft3 = this.comboBox9.getSelectedIndex();
    Settings.settings.loopRollColorLeft4 = this.comboBox13.getSelectedIndex();
    Settings.settings.loopRollColorLeft5 = this.comboBox17.getSelectedIndex();

    Settings.settings.autoLoopColorLeft1 = this.comboBox5.getSelectedIndex();
    Settings.settings.autoLoopColorLeft2 = this.comboBox6.getSelectedIndex();
    Settings.settings.autoLoopColorLeft3 = this.comboBox10.getSelectedIndex();
    Settings.settings.autoLoopColorLeft4 = this.comboBox14.getSelectedIndex();
    Settings.settings.autoLoopColorLeft5 = this.comboBox18.getSelectedIndex();

    Settings.settings.loopRollColorRight1 = this.comboBox2.getSelectedIndex();
    Settings.settings.loopRollColorRight2 = this.comboBox7.getSelectedIndex();
    Settings.settings.loopRollColorRight3 = this.comboBox11.getSelectedIndex();
    Settings.settings.loopRollColorRight4 = this.comboBox15.getSelectedIndex();
    Settings.settings.loopRollColorRight5 = this.comboBox19.getSelectedIndex();

    Settings.settings.autoLoopColorRight1 = this.comboBox3.getSelectedIndex();
    Settings.settings.autoLoopColorRight2 = this.comboBox8.getSelectedIndex();
    Settings.settings.autoLoopColorRight3 = this.comboBox12.getSelectedIndex();
    Settings.settings.autoLoopColorRight4 = this.comboBox16.getSelectedIndex();
    Settings.settings.autoLoopColorRight5 = this.comboBox20.getSelectedIndex();

    System.out.println("storing settings");

    SerializeSettings.writeXML();
  }

  /**
   * Runs for every intermediate value while a slider is dragged, not only when it is released, so
   * a single drag can log many lines.
   */
  private void forAllsliderStateChanged(JSlider source) {
    Debug.dout(source.getName() + " changed to value:" + source.getValue());
    setApplyButtonToNotApplied();
  }

  /**
   * JComboBox fires one item event for the deselected entry and one for the selected entry, so a
   * single change runs this twice; both calls only log and re-enable Apply, so the repeat changes
   * nothing.
   */
  private void forAllComboBoxStateChanged(JComboBox source) {
    Debug.dout(source.getName() + " changed to value:" + source.getSelectedIndex());
    setApplyButtonToNotApplied();
  }

  /**
   * Closing from the title bar goes straight to shutdown. Unlike the Exit button, it does not ask
   * about unapplied settings first, though it still stores the widget values.
   */
  private void thisWindowClosing(WindowEvent e)
  {
    shutdown();
  }

  /**
   * Gathers all widget values and hands them to MidiThread.sendValues in one call. This handler
   * itself leaves button3's label and enabled state unchanged.
   */
  private void button3ActionPerformed(ActionEvent e)
  {
    Debug.dout("applying settings now");
    // Raw slider positions 0 to 127, not milliseconds, ordered by the names from initSliders: left
    // cue, left loop roll, left auto loop, then the same three for the right side.
    int[] delays = { this.slider4.getValue(), this.slider5.getValue(), this.slider6.getValue(), this.slider7.getValue(), this.slider8.getValue(), this.slider9.getValue() };

    // colour index * 16 - 1; "Off" (index 0) gives -1 and is clamped to 0 below
    int[][] lights = { { this.comboBox1.getSelectedIndex() * 16 - 1, this.comboBox4.getSelectedIndex() * 16 - 1, this.comboBox9.getSelectedIndex() * 16 - 1, this.comboBox13.getSelectedIndex() * 16 - 1, this.comboBox17.getSelectedIndex() * 16 - 1 }, { this.comboBox5.getSelectedIndex() * 16 - 1, this.comboBox6.getSelectedIndex() * 16 - 1, this.comboBox10.getSelectedIndex() * 16 - 1, this.comboBox14.getSelectedIndex() * 16 - 1, this.comboBox18.getSelectedIndex() * 16 - 1 }, { this.comboBox2.getSelectedIndex() * 16 - 1, this.comboBox7.getSelectedIndex() * 16 - 1, this.comboBox11.getSelectedIndex() * 16 - 1, this.comboBox15.getSelectedIndex() * 16 - 1, this.comboBox19.getSelectedIndex() * 16 - 1 }, { this.comboBox3.getSelectedIndex() * 16 - 1, this.comboBox8.getSelectedIndex() * 16 - 1, this.comboBox12.getSelectedIndex() * 16 - 1, this.comboBox16.getSelectedIndex() * 16 - 1, this.comboBox20.getSelectedIndex() * 16 - 1 } };

    // The four rows are left loop roll, left auto loop, right loop roll, right auto loop, five
    // LEDs each. Worked values: "Red" (index 1) gives 15, "Amber" (index 5) gives 79, "Green"
    // (index 8) gives 127. "Off" gives -1, which the check below turns into 0, so every value
    // chosen from the list ends up within 0 to 127.
    for (int mode = 0; mode < 4; mode++) {
      // Printing a line break before each row puts each of the four rows on its own output line.
      System.out.println();
      for (int i = 0; i < 5; i++) {
        // Index 0 is the only list entry whose formula result is negative, so this is the only
        // adjustment the values receive before sending.
        if (lights[mode][i] == -1) lights[mode][i] = 0;
        System.out.print(lights[mode][i] + " ");
      }
    }

    // Both arrays are passed exactly as built above: six positions and a 4 by 5 table of light
    // values.
    MidiThread.sendValues(delays,lights);
  }

  /**
   * button3's enabled state serves as the "changes pending" flag. When settings are pending, Exit
   * asks first; otherwise it saves and quits at once.
   */
  private void cancelButtonActionPerformed(ActionEvent e)
  {
    if (this.button3.isEnabled()) {
      // Fixed size set on each opening, overriding the size the dialog got from pack in
      // initComponents.
      this.abortDialog.setSize(240, 135);
      this.abortDialog.setLocationRelativeTo(this);
      // The dialog is created without an owner or modality, so disabling the frame on the next
      // line is what keeps input away from the main window while the question is open.
      this.abortDialog.setVisible(true);
      // button4ActionPerformed applies first, and both buttons leave through shutdown.
      setEnabled(false);
    } else {
      shutdown();
    }
  }

  /**
   * Passes the forum address to BareBonesBrowserLaunch, which opens it outside this program; this
   * window and its settings are unaffected.
   */
  private void label2MouseReleased(MouseEvent e)
  {
    BareBonesBrowserLaunch.openURL("http://forum.toolsite.example/");
  }

  /**
   * The "Ok" answer to the unapplied-settings dialog: it sends the current values, then exits.
   */
  private void button4ActionPerformed(ActionEvent e)
  {
    button3ActionPerformed(e);
    // button3ActionPerformed only queues the values. As the dialog asked, the program ends once they
    // went out.
    setApplyButtonToApplied();
    // The dialog is hidden before waiting, while the main frame stays disabled, so the user cannot
    // change anything between sending and the exit.
    this.abortDialog.setVisible(false);
    MidiThread.waitUntilSent();
    // shutdown stores the widget values, which at this point are the ones just sent.
    shutdown();
  }

  /**
   * The "Yes, I Accept!" path. It sets eulaAccepted on the shared settings object, closes the
   * agreement and brings the main frame up enabled.
   */
  protected void closeAbout()
  {
    Settings.settings.eulaAccepted = true;
    this.aboutDialog.setVisible(false);
    // The only call in this class that makes the main frame visible, so on start-up the frame
    // appears once the agreement is accepted.
    setVisible(true);
    setEnabled(true);
  }

  /**
   * Shows the agreement at a fixed 340 by 335 size, centred on the frame, and disables the frame.
   * The dialog ignores its own close button, so only "Yes, I Accept!" or "No" leaves it.
   */
  protected void showAbout()
  {
    this.aboutDialog.setSize(340, 335);
    this.aboutDialog.setLocationRelativeTo(this);
    this.aboutDialog.setVisible(true);
    setEnabled(false);
  }

  /**
   * Used by every normal exit: title-bar close, Exit with nothing pending, and both buttons of the
   * unapplied-settings dialog. Storing runs before System.exit because nothing after exit
   * executes.
   */
  private void shutdown()
  {
    storeSettings();
    System.exit(0);
  }

  /**
   * The "Cancel" answer to the unapplied-settings dialog. It exits without sending anything, but
   * shutdown still saves the unsent widget values.
   */
  private void button5ActionPerformed(ActionEvent e)
  {
    shutdown();
  }

  /**
   * Reopens the same agreement from the Help menu. Answering "No" there also ends the program.
   */
  private void menuItem1ActionPerformed(ActionEvent e)
  {
    showAbout();
  }

  private void button7ActionPerformed(ActionEvent e)
  {
    closeAbout();
  }

  /**
   * Declining the agreement ends the process with status -1 and skips storeSettings, so nothing is
   * written at this point, unlike every exit that goes through shutdown.
   */
  private void button8ActionPerformed(ActionEvent e)
  {
    System.exit(-1);
  }

  /**
   * Each slider handler updates its own readout and then runs the shared bookkeeping. The pairs
   * are slider4/label7, slider5/label10, slider6/label11, slider7/label13, slider8/label15 and
   * slider9/label17. Example: position 20 shows 20 * 50 = "1000 ms".
   */
  private void slider4StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label7.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  /**
   * Left loop-roll delay; same readout formula as slider4.
   */
  private void slider5StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label10.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  private void slider6StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label11.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  /**
   * First of the right-side sliders. Its readout sits in panel6 rather than panel5.
   */
  private void slider7StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label13.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  private void slider8StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label15.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  private void slider9StateChanged(ChangeEvent e)
  {
    JSlider source = (JSlider)e.getSource();
    this.label17.setText(source.getValue() * delayFactor + " ms");
    forAllsliderStateChanged(source);
  }

  /**
   * Each of the twenty item listeners forwards to the same shared handler. They differ only in
   * which box raised the event, which the handler reads back from the event source.
   */
  private void comboBox1ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox5ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox2ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox3ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox4ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox6ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox7ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox8ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox9ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox10ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox11ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox12ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox13ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox14ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox15ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox16ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox17ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox18ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  private void comboBox19ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  /**
   * Last of the colour handlers: comboBox20 is the bottom box of the right auto-loop column.
   */
  private void comboBox20ItemStateChanged(ItemEvent e)
  {
    forAllComboBoxStateChanged((JComboBox)e.getSource());
  }

  /**
   * Creates every widget, sets layout and text, and connects each listener to its handler method.
   * It builds the frame's tabbed content, the unapplied-settings dialog and the agreement dialog,
   * and it must run before any other method touches the fields.
   */
  private void initComponents()
  {
    System.out.println("wheres the window??");

    this.menuBar1 = new JMenuBar();
    this.menu1 = new JMenu();
    this.menuItem1 = new JMenuItem();
    this.dialogPane = new JPanel();
    this.buttonBar = new JPanel();
    this.button3 = new JButton();
    this.okButton = new JButton();
    this.cancelButton = new JButton();
    this.tabbedPane1 = new JTabbedPane();
    this.panel10 = new JPanel();
    this.panel11 = new JPanel();
    this.label2 = new JLabel();
    this.panel1 = new JPanel();
    this.label1 = new JLabel();
    this.button1 = new JButton();
    this.button2 = new JButton();
    this.contentPanel = new JPanel();
    this.panel3 = new JPanel();
    this.panel5 = new JPanel();
    this.label6 = new JLabel();
    this.slider4 = new JSlider();
    this.label7 = new JLabel();
    this.label8 = new JLabel();
    this.slider5 = new JSlider();
    this.label10 = new JLabel();
    this.label9 = new JLabel();
    this.slider6 = new JSlider();
    this.label11 = new JLabel();
    this.panel6 = new JPanel();
    this.label12 = new JLabel();
    this.slider7 = new JSlider();
    this.label13 = new JLabel();
    this.label14 = new JLabel();
    this.slider8 = new JSlider();
    this.label15 = new JLabel();
    this.label16 = new JLabel();
    this.slider9 = new JSlider();
    this.label17 = new JLabel();
    this.panel4 = new JPanel();
    this.panel9 = new JPanel();
    this.label42 = new JLabel();
    this.label43 = new JLabel();
    this.label44 = new JLabel();
    this.label45 = new JLabel();
    this.label46 = new JLabel();
    this.label47 = new JLabel();
    this.comboBox1 = new JComboBox<String>();
    this.comboBox5 = new JComboBox<String>();
    this.comboBox2 = new JComboBox<String>();
    this.comboBox3 = new JComboBox<String>();
    this.comboBox4 = new JComboBox<String>();
    this.comboBox6 = new JComboBox<String>();
    this.comboBox7 = new JComboBox<String>();
    this.comboBox8 = new JComboBox<String>();
    this.comboBox9 = new JComboBox<String>();
    this.comboBox10 = new JComboBox<String>();
    this.comboBox11 = new JComboBox<String>();
    this.comboBox12 = new JComboBox<String>();
    this.comboBox13 = new JComboBox<String>();
    this.comboBox14 = new JComboBox<String>();
    this.comboBox15 = new JComboBox<String>();
    this.comboBox16 = new JComboBox<String>();
    this.comboBox17 = new JComboBox<String>();
    this.comboBox18 = new JComboBox<String>();
    this.comboBox19 = new JComboBox<String>();
    this.comboBox20 = new JComboBox<String>();
    this.abortDialog = new JDialog();
    this.label3 = new JLabel();
    this.panel7 = new JPanel();
    this.button4 = new JButton();
    this.button5 = new JButton();
    this.aboutDialog = new JDialog();
    this.scrollPane2 = new JScrollPane();
    this.textPane1 = new JTextPane();
    this.panel8 = new JPanel();
    this.button8 = new JButton();
    this.button7 = new JButton();
    this.panel2 = new JPanel();
    this.scrollPane1 = new JScrollPane();
    this.label4 = new JLabel();

    //======== this ========
    setResizable(false);
    setTitle("DiceTools by devone");
    setName("this");
    // Forwards title-bar closing to thisWindowClosing, which ends in shutdown.
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        thisWindowClosing(e);
      }
    });
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    //======== menuBar1 ========
    {
      this.menuBar1.setName("menuBar1");

      //======== menu1 ========
      {
        this.menu1.setText("Help");
        this.menu1.setName("menu1");

        //---- menuItem1 ----
        this.menuItem1.setText("About");
        this.menuItem1.setName("menuItem1");
        // Help, then About, reopens the agreement dialog through menuItem1ActionPerformed.
        this.menuItem1.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            menuItem1ActionPerformed(e);
          }
        });
        this.menu1.add(this.menuItem1);
      }
      this.menuBar1.add(this.menu1);
    }
    setJMenuBar(this.menuBar1);

    //======== dialogPane ========
    {
      // A 12-pixel margin on every side separates the tabs and the button row from the window
      // edge.
      this.dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
      this.dialogPane.setName("dialogPane");
      this.dialogPane.setLayout(new BorderLayout());

      //======== buttonBar ========
      {
        this.buttonBar.setBorder(new EmptyBorder(12, 0, 0, 0));
        this.buttonBar.setName("buttonBar");
        // The three minimum column widths are 85, 178 and 80 pixels. Only the middle column has
        // weight, so extra width goes there, keeping Apply at the left edge and Exit at the right.
        this.buttonBar.setLayout(new GridBagLayout());
        ((GridBagLayout)this.buttonBar.getLayout()).columnWidths = new int[] {85, 178, 80};
        ((GridBagLayout)this.buttonBar.getLayout()).columnWeights = new double[] {0.0, 1.0, 0.0};

        //---- button3 ----
        this.button3.setText("Apply");
        this.button3.setMaximumSize(new Dimension(53, 23));
        this.button3.setMinimumSize(new Dimension(53, 23));
        this.button3.setName("button3");
        // initSliders soon replaces the "Apply" text set above with "Apply settings". This
        // listener and button4ActionPerformed are the only callers of button3ActionPerformed shown
        // here.
        this.button3.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            button3ActionPerformed(e);
          }
        });
        this.buttonBar.add(this.button3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 5), 0, 0));

        //---- okButton ----
        this.okButton.setText("OK");
        this.okButton.setVisible(false);
        this.okButton.setName("okButton");
        this.buttonBar.add(this.okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 5), 0, 0));

        //---- cancelButton ----
        this.cancelButton.setText("Exit");
        this.cancelButton.setName("cancelButton");
        // The button labelled "Exit" checks for pending changes before quitting.
        this.cancelButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            cancelButtonActionPerformed(e);
          }
        });
        this.buttonBar.add(this.cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
      }
      this.dialogPane.add(this.buttonBar, BorderLayout.SOUTH);

      //======== tabbedPane1 ========
      {
        this.tabbedPane1.setName("tabbedPane1");

        //======== panel10 ========
        {
          this.panel10.setName("panel10");
          this.panel10.setLayout(new BorderLayout());

          //======== panel11 ========
          {
            // The About panel takes the centre of the Connectivity tab, so it receives whatever
            // height the connection-test row at the top leaves free.
            this.panel11.setBorder(new TitledBorder(null, "About DiceTools", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
            this.panel11.setName("panel11");
            this.panel11.setLayout(new BorderLayout());

            //---- label2 ----
            this.label2.setText("<html>If you find this tool helpful, please consider a donation.Click on the icon to donate.</html>");
            this.label2.setHorizontalAlignment(SwingConstants.CENTER);
            this.label2.setName("label2");
            this.label2.addMouseListener(new MouseAdapter() {
              @Override
              public void mouseReleased(MouseEvent e) {
                label2MouseReleased(e);
              }
            });
            this.panel11.add(this.label2, BorderLayout.CENTER);
          }
          this.panel10.add(this.panel11, BorderLayout.CENTER);

          //======== panel1 ========
          {
            this.panel1.setBorder(new TitledBorder(null, "Make sure your hardware is connected properly.", TitledBorder.CENTER, TitledBorder.TOP));
            this.panel1.setName("panel1");
            // Column 0 holds the label, columns 1 and 2 share all extra width, so Start and Stop
            // stretch equally while the label keeps its preferred width.
            this.panel1.setLayout(new GridBagLayout());
            ((GridBagLayout)this.panel1.getLayout()).columnWidths = new int[4];
            ((GridBagLayout)this.panel1.getLayout()).rowHeights = new int[2];
            ((GridBagLayout)this.panel1.getLayout()).columnWeights = new double[] {0.0, 1.0, 1.0, 1.0E-4};
            ((GridBagLayout)this.panel1.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

            //---- label1 ----
            this.label1.setText("Test connection");
            this.label1.setName("label1");
            this.panel1.add(this.label1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

            //---- button1 ----
            this.button1.setText("Start");
            this.button1.setName("button1");
            // Start and Stop each queue one message; see startButton and stopButton.
            this.button1.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent e) {
                startButton(e);
              }
            });
            this.panel1.add(this.button1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

            //---- button2 ----
            this.button2.setText("Stop");
            this.button2.setName("button2");
            this.button2.addActionListener(new ActionListener() {
              @Override
              public void actionPerformed(ActionEvent e) {
                stopButton(e);
              }
            });
            this.panel1.add(this.button2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
          }
          this.panel10.add(this.panel1, BorderLayout.NORTH);
        }
        // Tabs are added in this order, so Connectivity is index 0, Hold Modes index 1 and Lights
        // index 2.
        this.tabbedPane1.addTab("Connectivity", this.panel10);

        //======== contentPanel ========
        {
          this.contentPanel.setName("contentPanel");
          // panel3 is placed in row 1 and row 2 carries the weight, so spare height collects below
          // the delay panels and they stay at the top of the tab.
          this.contentPanel.setLayout(new GridBagLayout());
          ((GridBagLayout)this.contentPanel.getLayout()).columnWidths = new int[] {188, 0};
          ((GridBagLayout)this.contentPanel.getLayout()).rowHeights = new int[4];
          ((GridBagLayout)this.contentPanel.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
          ((GridBagLayout)this.contentPanel.getLayout()).rowWeights = new double[] {0.0, 0.0, 1.0, 1.0E-4};

          //======== panel3 ========
          {
            this.panel3.setBorder(new TitledBorder(null, "Set the holding times to enter Hold-Mode", TitledBorder.CENTER, TitledBorder.TOP));
            this.panel3.setName("panel3");
            this.panel3.setLayout(new GridBagLayout());
            ((GridBagLayout)this.panel3.getLayout()).columnWidths = new int[2];
            ((GridBagLayout)this.panel3.getLayout()).rowHeights = new int[4];
            ((GridBagLayout)this.panel3.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
            ((GridBagLayout)this.panel3.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};

            //======== panel5 ========
            {
              this.panel5.setBorder(new TitledBorder(null, "Left Dicer", TitledBorder.CENTER, TitledBorder.TOP));
              this.panel5.setName("panel5");
              // Column 2, holding the delay readouts, is at least 50 pixels wide, and only column
              // 1 with the slider stretches, so longer readouts such as "6350 ms" do not squeeze
              // the slider.
              this.panel5.setLayout(new GridBagLayout());
              ((GridBagLayout)this.panel5.getLayout()).columnWidths = new int[] {0, 0, 50, 0};
              ((GridBagLayout)this.panel5.getLayout()).rowHeights = new int[4];
              ((GridBagLayout)this.panel5.getLayout()).columnWeights = new double[] {0.0, 1.0, 0.0, 1.0E-4};
              ((GridBagLayout)this.panel5.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};

              //---- label6 ----
              this.label6.setText("Cue");
              this.label6.setName("label6");
              this.panel5.add(this.label6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- slider4 ----
              this.slider4.setPaintLabels(true);
              // Only slider4 is set to paint labels and snap to ticks; the other five sliders keep
              // the JSlider defaults for both.
              this.slider4.setSnapToTicks(true);
              this.slider4.setName("slider4");
              this.slider4.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider4StateChanged(e);
                }
              });
              this.panel5.add(this.slider4, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- label7 ----
              this.label7.setText("delay");
              this.label7.setName("label7");
              // Readouts are anchored east and only fill vertically, so their text stays
              // right-aligned next to the slider.
              this.panel5.add(this.label7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 5, 0), 0, 0));

              //---- label8 ----
              this.label8.setText("Loop Roll");
              this.label8.setName("label8");
              this.panel5.add(this.label8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- slider5 ----
              this.slider5.setName("slider5");
              this.slider5.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider5StateChanged(e);
                }
              });
              this.panel5.add(this.slider5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- label10 ----
              this.label10.setText("delay");
              this.label10.setName("label10");
              this.panel5.add(this.label10, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 5, 0), 0, 0));

              //---- label9 ----
              this.label9.setText("Auto Loop");
              this.label9.setName("label9");
              this.panel5.add(this.label9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 5), 0, 0));

              //---- slider6 ----
              this.slider6.setName("slider6");
              this.slider6.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider6StateChanged(e);
                }
              });
              this.panel5.add(this.slider6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 5), 0, 0));

              //---- label11 ----
              this.label11.setText("delay");
              this.label11.setName("label11");
              this.panel5.add(this.label11, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 0, 0), 0, 0));
            }
            // The left panel sits in row 0 and the right panel in row 1 of panel3, both stretched
            // to full width.
            this.panel3.add(this.panel5, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 0), 0, 0));

            //======== panel6 ========
            {
              // The right-side panel mirrors panel5 cell for cell, with slider7 to slider9 in
              // place of slider4 to slider6.
              this.panel6.setBorder(new TitledBorder(null, "Right Dicer", TitledBorder.CENTER, TitledBorder.TOP));
              this.panel6.setName("panel6");
              this.panel6.setLayout(new GridBagLayout());
              ((GridBagLayout)this.panel6.getLayout()).columnWidths = new int[] {0, 0, 50, 0};
              ((GridBagLayout)this.panel6.getLayout()).rowHeights = new int[4];
              ((GridBagLayout)this.panel6.getLayout()).columnWeights = new double[] {0.0, 1.0, 0.0, 1.0E-4};
              ((GridBagLayout)this.panel6.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};

              //---- label12 ----
              this.label12.setText("Cue");
              this.label12.setName("label12");
              this.panel6.add(this.label12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- slider7 ----
              this.slider7.setName("slider7");
              this.slider7.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider7StateChanged(e);
                }
              });
              this.panel6.add(this.slider7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- label13 ----
              this.label13.setText("delay");
              this.label13.setName("label13");
              this.panel6.add(this.label13, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 5, 0), 0, 0));

              //---- label14 ----
              this.label14.setText("Loop Roll");
              this.label14.setName("label14");
              this.panel6.add(this.label14, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- slider8 ----
              this.slider8.setName("slider8");
              this.slider8.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider8StateChanged(e);
                }
              });
              this.panel6.add(this.slider8, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 5, 5), 0, 0));

              //---- label15 ----
              this.label15.setText("delay");
              this.label15.setName("label15");
              this.panel6.add(this.label15, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 5, 0), 0, 0));

              //---- label16 ----
              this.label16.setText("Auto Loop");
              this.label16.setName("label16");
              this.panel6.add(this.label16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 5), 0, 0));

              //---- slider9 ----
              this.slider9.setName("slider9");
              this.slider9.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                  slider9StateChanged(e);
                }
              });
              this.panel6.add(this.slider9, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 5), 0, 0));

              //---- label17 ----
              this.label17.setText("delay");
              this.label17.setName("label17");
              this.panel6.add(this.label17, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                      new Insets(0, 0, 0, 0), 0, 0));
            }
            this.panel3.add(this.panel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 0), 0, 0));

            //======== panel4 ========
            {
              this.panel4.setName("panel4");
              this.panel4.setLayout(new GridBagLayout());
              ((GridBagLayout)this.panel4.getLayout()).columnWidths = new int[2];
              ((GridBagLayout)this.panel4.getLayout()).rowHeights = new int[2];
              ((GridBagLayout)this.panel4.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
              ((GridBagLayout)this.panel4.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};
            }
            this.panel3.add(this.panel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
          }
          this.contentPanel.add(this.panel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));
        }
        this.tabbedPane1.addTab("Hold Modes", this.contentPanel);

        //======== panel9 ========
        {
          // The Lights grid uses columns 0 and 1 for the left side, 3 and 4 for the right, and
          // leaves column 2 empty between them. Row 0 holds the side headings, row 1 the mode
          // headings, and rows 2 to 6 the five LED pickers of each column.
          this.panel9.setBorder(new TitledBorder(null, "Configure the LED's of Dicer's Hold Modes", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
          this.panel9.setName("panel9");
          this.panel9.setLayout(new GridBagLayout());
          ((GridBagLayout)this.panel9.getLayout()).rowHeights = new int[9];
          ((GridBagLayout)this.panel9.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0E-4};

          //---- label42 ----
          this.label42.setText("Left");
          this.label42.setHorizontalAlignment(SwingConstants.CENTER);
          this.label42.setName("label42");
          // Spans two columns, so "Left" is centred over both left-hand columns; label43 does the
          // same for the right.
          this.panel9.add(this.label42, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- label43 ----
          this.label43.setText("Right");
          this.label43.setHorizontalAlignment(SwingConstants.CENTER);
          this.label43.setName("label43");
          this.panel9.add(this.label43, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- label44 ----
          this.label44.setText("Loop Roll");
          this.label44.setHorizontalAlignment(SwingConstants.CENTER);
          this.label44.setName("label44");
          this.panel9.add(this.label44, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- label45 ----
          this.label45.setText("AutoLoop");
          this.label45.setHorizontalAlignment(SwingConstants.CENTER);
          this.label45.setName("label45");
          this.panel9.add(this.label45, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- label46 ----
          this.label46.setText("Loop Roll");
          this.label46.setHorizontalAlignment(SwingConstants.CENTER);
          this.label46.setName("label46");
          this.panel9.add(this.label46, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- label47 ----
          this.label47.setText("AutoLoop");
          this.label47.setHorizontalAlignment(SwingConstants.CENTER);
          this.label47.setName("label47");
          this.panel9.add(this.label47, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- comboBox1 ----
          this.comboBox1.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          // Each box gets its own nine-entry model, from "Off" at index 0 to "Green" at index 8.
          // Boxes sharing one model would also share one selection. The index, not the text, is
          // what gets stored and converted.
          this.comboBox1.setName("comboBox1");
          this.comboBox1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox1ItemStateChanged(e);
            }
          });
          // Column 0, row 2: the top box of the left loop-roll column.
          this.panel9.add(this.comboBox1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox5 ----
          this.comboBox5.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox5.setName("comboBox5");
          this.comboBox5.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox5ItemStateChanged(e);
            }
          });
          // Column 1, row 2: the top box of the left auto-loop column, hence the number 5 instead
          // of 2.
          this.panel9.add(this.comboBox5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox2 ----
          this.comboBox2.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox2.setName("comboBox2");
          this.comboBox2.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox2ItemStateChanged(e);
            }
          });
          // Column 3, row 2: the top of the right loop-roll column.
          this.panel9.add(this.comboBox2, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox3 ----
          this.comboBox3.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox3.setName("comboBox3");
          this.comboBox3.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox3ItemStateChanged(e);
            }
          });
          // Column 4, row 2: the top of the right auto-loop column. It has no right inset, being
          // the last column.
          this.panel9.add(this.comboBox3, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- comboBox4 ----
          this.comboBox4.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox4.setName("comboBox4");
          this.comboBox4.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox4ItemStateChanged(e);
            }
          });
          // Row 3 repeats the pattern: comboBox4, 6, 7 and 8 fill columns 0, 1, 3 and 4.
          this.panel9.add(this.comboBox4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox6 ----
          this.comboBox6.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox6.setName("comboBox6");
          this.comboBox6.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox6ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox6, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox7 ----
          this.comboBox7.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox7.setName("comboBox7");
          this.comboBox7.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox7ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox7, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox8 ----
          this.comboBox8.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox8.setName("comboBox8");
          this.comboBox8.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox8ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox8, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- comboBox9 ----
          this.comboBox9.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox9.setName("comboBox9");
          this.comboBox9.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox9ItemStateChanged(e);
            }
          });
          // Row 4 holds comboBox9 to 12, again across columns 0, 1, 3 and 4.
          this.panel9.add(this.comboBox9, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox10 ----
          this.comboBox10.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox10.setName("comboBox10");
          this.comboBox10.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox10ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox10, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox11 ----
          this.comboBox11.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox11.setName("comboBox11");
          this.comboBox11.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox11ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox11, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox12 ----
          this.comboBox12.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox12.setName("comboBox12");
          this.comboBox12.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox12ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox12, new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- comboBox13 ----
          this.comboBox13.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox13.setName("comboBox13");
          this.comboBox13.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox13ItemStateChanged(e);
            }
          });
          // Row 5 holds comboBox13 to 16.
          this.panel9.add(this.comboBox13, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox14 ----
          this.comboBox14.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox14.setName("comboBox14");
          this.comboBox14.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox14ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox14, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox15 ----
          this.comboBox15.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox15.setName("comboBox15");
          this.comboBox15.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox15ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox15, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox16 ----
          this.comboBox16.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox16.setName("comboBox16");
          this.comboBox16.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox16ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox16, new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));

          //---- comboBox17 ----
          this.comboBox17.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox17.setName("comboBox17");
          this.comboBox17.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox17ItemStateChanged(e);
            }
          });
          // Row 6, the last used row, holds comboBox17 to 20. Below it a row with a tiny weight
          // takes any spare height.
          this.panel9.add(this.comboBox17, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox18 ----
          this.comboBox18.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox18.setName("comboBox18");
          this.comboBox18.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox18ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox18, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox19 ----
          this.comboBox19.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox19.setName("comboBox19");
          this.comboBox19.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox19ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox19, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 5), 0, 0));

          //---- comboBox20 ----
          this.comboBox20.setModel(new DefaultComboBoxModel<String>(new String[] {
            "Off",
            "Red",
            "Red-orange",
            "Orange",
            "Orange-amber",
            "Amber",
            "Yellow",
            "Yellow-green",
            "Green"
          }));
          this.comboBox20.setName("comboBox20");
          this.comboBox20.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
              comboBox20ItemStateChanged(e);
            }
          });
          this.panel9.add(this.comboBox20, new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                  new Insets(0, 0, 5, 0), 0, 0));
        }
        // Added after the two other tabs, so it is the third tab.
        this.tabbedPane1.addTab("Lights", this.panel9);
      }
      this.dialogPane.add(this.tabbedPane1, BorderLayout.CENTER);
    }
    contentPane.add(this.dialogPane, BorderLayout.CENTER);
    // The frame is sized from its content and then centred on the screen, since a top-level frame
    // built this way has no owner.
    pack();
    setLocationRelativeTo(getOwner());

    //======== abortDialog ========
    {
      this.abortDialog.setTitle("Settings not applied yet");
      // With its close button inert, the dialog can only be left through "Ok" or "Cancel", and
      // both of those end the program.
      this.abortDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      this.abortDialog.setResizable(false);
      this.abortDialog.setName("abortDialog");
      Container abortDialogContentPane = this.abortDialog.getContentPane();
      abortDialogContentPane.setLayout(new GridBagLayout());
      ((GridBagLayout)abortDialogContentPane.getLayout()).columnWidths = new int[2];
      ((GridBagLayout)abortDialogContentPane.getLayout()).rowHeights = new int[3];
      ((GridBagLayout)abortDialogContentPane.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
      ((GridBagLayout)abortDialogContentPane.getLayout()).rowWeights = new double[] {1.0, 0.0, 1.0E-4};

      //---- label3 ----
      this.label3.setText("<html>You haven't applied the settings to the Dicer yet! Do you want to apply them now before shutting down?</html>");
      // The HTML wrapper makes the long question wrap within the dialog's width instead of running
      // on one line.
      this.label3.setName("label3");
      abortDialogContentPane.add(this.label3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
              GridBagConstraints.CENTER, GridBagConstraints.BOTH,
              new Insets(0, 0, 0, 0), 0, 0));

      //======== panel7 ========
      {
        this.panel7.setName("panel7");
        // The middle column carries the weight, pushing "Ok" to the left and "Cancel" to the
        // right.
        this.panel7.setLayout(new GridBagLayout());
        ((GridBagLayout)this.panel7.getLayout()).columnWidths = new int[4];
        ((GridBagLayout)this.panel7.getLayout()).rowHeights = new int[2];
        ((GridBagLayout)this.panel7.getLayout()).columnWeights = new double[] {0.0, 1.0, 0.0, 1.0E-4};
        ((GridBagLayout)this.panel7.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

        //---- button4 ----
        this.button4.setText("Ok");
        this.button4.setName("button4");
        this.button4.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            button4ActionPerformed(e);
          }
        });
        this.panel7.add(this.button4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 5), 0, 0));

        //---- button5 ----
        this.button5.setText("Cancel");
        this.button5.setName("button5");
        this.button5.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            button5ActionPerformed(e);
          }
        });
        this.panel7.add(this.button5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
      }
      abortDialogContentPane.add(this.panel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
              GridBagConstraints.CENTER, GridBagConstraints.BOTH,
              new Insets(0, 0, 0, 0), 0, 0));
    }
    // Packed here, although cancelButtonActionPerformed sets a fixed 240 by 135 size each time it
    // opens the dialog.
    this.abortDialog.pack();
    this.abortDialog.setLocationRelativeTo(this.abortDialog.getOwner());

    //======== aboutDialog ========
    {
      // This dialog doubles as About box and licence agreement; the buttons below decide whether
      // the program continues.
      this.aboutDialog.setTitle("Do You accept this Agreement?");
      this.aboutDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      this.aboutDialog.setResizable(false);
      this.aboutDialog.setName("aboutDialog");
      Container aboutDialogContentPane = this.aboutDialog.getContentPane();
      aboutDialogContentPane.setLayout(new GridBagLayout());
      ((GridBagLayout)aboutDialogContentPane.getLayout()).columnWidths = new int[2];
      ((GridBagLayout)aboutDialogContentPane.getLayout()).rowHeights = new int[3];
      ((GridBagLayout)aboutDialogContentPane.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
      ((GridBagLayout)aboutDialogContentPane.getLayout()).rowWeights = new double[] {1.0, 0.0, 1.0E-4};

      //======== scrollPane2 ========
      {
        // Without a horizontal scroll bar, the text pane is held to the viewport width, so its
        // HTML wraps and only scrolls vertically.
        this.scrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.scrollPane2.setName("scrollPane2");

        //---- textPane1 ----
        this.textPane1.setName("textPane1");
        this.scrollPane2.setViewportView(this.textPane1);
      }
      aboutDialogContentPane.add(this.scrollPane2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
              GridBagConstraints.CENTER, GridBagConstraints.BOTH,
              new Insets(0, 0, 0, 0), 0, 0));

      //======== panel8 ========
      {
        this.panel8.setName("panel8");
        this.panel8.setLayout(new GridBagLayout());
        ((GridBagLayout)this.panel8.getLayout()).columnWidths = new int[4];
        ((GridBagLayout)this.panel8.getLayout()).rowHeights = new int[2];
        ((GridBagLayout)this.panel8.getLayout()).columnWeights = new double[] {0.0, 1.0, 0.0, 1.0E-4};
        ((GridBagLayout)this.panel8.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

        //---- button8 ----
        this.button8.setText("No");
        this.button8.setName("button8");
        // "No" leads to button8ActionPerformed, which exits with status -1.
        this.button8.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            button8ActionPerformed(e);
          }
        });
        this.panel8.add(this.button8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 5), 0, 0));

        //---- button7 ----
        this.button7.setText("Yes, I Accept!");
        this.button7.setName("button7");
        // "Yes, I Accept!" leads to closeAbout, which sets eulaAccepted and shows the main frame.
        this.button7.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            button7ActionPerformed(e);
          }
        });
        this.panel8.add(this.button7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
      }
      aboutDialogContentPane.add(this.panel8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
              GridBagConstraints.CENTER, GridBagConstraints.BOTH,
              new Insets(0, 0, 0, 0), 0, 0));
    }
    // Packed here, but showAbout resizes the dialog to 340 by 335 each time it opens.
    this.aboutDialog.pack();
    this.aboutDialog.setLocationRelativeTo(this.aboutDialog.getOwner());

    //======== panel2 ========
    {
      this.panel2.setBorder(new EtchedBorder());
      this.panel2.setName("panel2");
      this.panel2.setLayout(new GridBagLayout());
      ((GridBagLayout)this.panel2.getLayout()).columnWidths = new int[2];
      ((GridBagLayout)this.panel2.getLayout()).rowHeights = new int[2];
      ((GridBagLayout)this.panel2.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
      ((GridBagLayout)this.panel2.getLayout()).rowWeights = new double[] {1.0, 1.0E-4};

      //======== scrollPane1 ========
      {
        this.scrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.scrollPane1.setName("scrollPane1");

        //---- label4 ----
        this.label4.setText("<html><b><center>Disclaimer</center></b>Use at your own risk!<br>The authors take no responsibility!<br>This software is not endorsed or affiliated with neither Serato nor Novation.<br><br><center><b>Contact</b></center>If you experience any issues please contact devone or devtwo at the ToolSite forums.<br><br><center><b>Copyright</b></center>By devone and devtwo<center>License</center>This application comes for free. However you may not redistribute it. Please always link to the toolsite.example forum.</html>");
        this.label4.setName("label4");
        this.scrollPane1.setViewportView(this.label4);
      }
    }
  }

  private javax.swing.JMenuBar menuBar1;
  private javax.swing.JMenu menu1;
  private javax.swing.JMenuItem menuItem1;
  private javax.swing.JPanel dialogPane;
  private javax.swing.JPanel buttonBar;
  /**
   * Apply button; its enabled state is the pending-changes flag read by
   * cancelButtonActionPerformed.
   */
  private javax.swing.JButton button3;
  private javax.swing.JButton okButton;
  private javax.swing.JButton cancelButton;
  private javax.swing.JTabbedPane tabbedPane1;
  private javax.swing.JPanel panel10;
  private javax.swing.JPanel panel11;
  private javax.swing.JLabel label2;
  private javax.swing.JPanel panel1;
  private javax.swing.JLabel label1;
  /**
   * Start and Stop of the connection test; their enabled states are always opposite in the code
   * shown.
   */
  private javax.swing.JButton button1;
  private javax.swing.JButton button2;
  private javax.swing.JPanel contentPanel;
  private javax.swing.JPanel panel3;
  private javax.swing.JPanel panel5;
  private javax.swing.JLabel label6;
  /**
   * The six delay sliders, renamed in initSliders and mapped to the cue, loop-roll and auto-loop
   * delay fields of Settings.settings.
   */
  private javax.swing.JSlider slider4;
  /**
   * Delay readout for slider4, rewritten with position * 50 + " ms" on every change and on load.
   */
  private javax.swing.JLabel label7;
  private javax.swing.JLabel label8;
  private javax.swing.JSlider slider5;
  private javax.swing.JLabel label10;
  private javax.swing.JLabel label9;
  private javax.swing.JSlider slider6;
  private javax.swing.JLabel label11;
  private javax.swing.JPanel panel6;
  private javax.swing.JLabel label12;
  private javax.swing.JSlider slider7;
  private javax.swing.JLabel label13;
  private javax.swing.JLabel label14;
  private javax.swing.JSlider slider8;
  private javax.swing.JLabel label15;
  private javax.swing.JLabel label16;
  private javax.swing.JSlider slider9;
  private javax.swing.JLabel label17;
  private javax.swing.JPanel panel4;
  private javax.swing.JPanel panel9;
  private javax.swing.JLabel label42;
  private javax.swing.JLabel label43;
  private javax.swing.JLabel label44;
  private javax.swing.JLabel label45;
  private javax.swing.JLabel label46;
  private javax.swing.JLabel label47;
  /**
   * The colour pickers are declared in creation order (1, 5, 2, 3, 4, 6, ...), which matches their
   * grid placement row by row, not their numbering.
   */
  private javax.swing.JComboBox<String> comboBox1;
  private javax.swing.JComboBox<String> comboBox5;
  private javax.swing.JComboBox<String> comboBox2;
  private javax.swing.JComboBox<String> comboBox3;
  private javax.swing.JComboBox<String> comboBox4;
  private javax.swing.JComboBox<String> comboBox6;
  private javax.swing.JComboBox<String> comboBox7;
  private javax.swing.JComboBox<String> comboBox8;
  private javax.swing.JComboBox<String> comboBox9;
  private javax.swing.JComboBox<String> comboBox10;
  private javax.swing.JComboBox<String> comboBox11;
  private javax.swing.JComboBox<String> comboBox12;
  private javax.swing.JComboBox<String> comboBox13;
  private javax.swing.JComboBox<String> comboBox14;
  private javax.swing.JComboBox<String> comboBox15;
  private javax.swing.JComboBox<String> comboBox16;
  private javax.swing.JComboBox<String> comboBox17;
  private javax.swing.JComboBox<String> comboBox18;
  private javax.swing.JComboBox<String> comboBox19;
  private javax.swing.JComboBox<String> comboBox20;
  /**
   * Unapplied-settings prompt opened by Exit; both of its buttons end in shutdown.
   */
  private javax.swing.JDialog abortDialog;
  private javax.swing.JLabel label3;
  private javax.swing.JPanel panel7;
  private javax.swing.JButton button4;
  private javax.swing.JButton button5;
  /**
   * Agreement and About dialog shown at start-up and from the Help menu; the frame stays disabled
   * while it is open.
   */
  private javax.swing.JDialog aboutDialog;
  private javax.swing.JScrollPane scrollPane2;
  /**
   * Shown inside scrollPane2; the constructor sets its HTML content after switching it to the
   * text/html type.
   */
  private javax.swing.JTextPane textPane1;
  private javax.swing.JPanel panel8;
  private javax.swing.JButton button8;
  private javax.swing.JButton button7;
  private javax.swing.JPanel panel2;
  private javax.swing.JScrollPane scrollPane1;
  private javax.swing.JLabel label4;
}
