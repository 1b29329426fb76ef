// Stands in for kotlinx.serialization.descriptors.SerialDescriptor (R8 name Y6.d_2); it is one.
package Y6;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface d_2 extends SerialDescriptor {
}
