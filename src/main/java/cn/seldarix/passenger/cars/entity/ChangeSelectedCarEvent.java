/*
 * Bus event carrying the list index of the newly chosen car; both car fragments listen for it.
 */
package cn.seldarix.passenger.cars.entity;

public class ChangeSelectedCarEvent {

    private final int selectedPosition;

    public ChangeSelectedCarEvent( int selectedPosition ) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
