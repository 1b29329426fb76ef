// Stands in for androidx.collection's MutableScatterSet (ValueSet) and MutableObjectIntMap
// (ReadCountMap) as SwitchLambda cases 2 and 6 use them.
package app.collections

class ValueSet : HashSet<Any?>()

class ReadCountMap : HashMap<Any?, Int>()
