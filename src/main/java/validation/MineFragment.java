package validation;

import androidx.room.RoomOpenHelper;

/**
 * The outcome of SchemaCallback.onValidateSchema: Room's validation result, whether the tables
 * found match the expected ones and, if not, the expected/found text.
 */
public class MineFragment extends RoomOpenHelper.ValidationResult {
    public MineFragment(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
