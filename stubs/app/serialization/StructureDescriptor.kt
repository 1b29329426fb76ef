// Stands in for kotlinx.serialization's plugin-generated SerialDescriptor as SwitchLambda case 9
// uses it: element names and each element's descriptor with its serial name.
package app.serialization

class StructureDescriptor(
    private val name: String,
    @JvmField val elementNames: Array<String>,
    private val elementDescriptors: Array<StructureDescriptor>,
) {
    fun serialName(): String = name
    fun elementDescriptorAt(index: Int): StructureDescriptor = elementDescriptors[index]
}
