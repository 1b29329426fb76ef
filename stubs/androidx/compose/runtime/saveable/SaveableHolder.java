// Stands in for Compose runtime-saveable's SaveableHolder as SwitchTask case 3 uses
// it: the saver and the current value.
package androidx.compose.runtime.saveable;

public final class SaveableHolder {
    public Saver saver;
    public Object value;

    public SaveableHolder(Saver saver, Object value) {
        this.saver = saver;
        this.value = value;
    }
}
