// Stand-in for the player controls' click target.
package controls;

public interface ControlPanel {
    void onControlClicked();
}
