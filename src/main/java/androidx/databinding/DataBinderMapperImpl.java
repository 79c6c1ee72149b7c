// Merged mapper that DataBindingUtil loads, in the style of generated data-binding code.
package androidx.databinding;

/**
 * DataBindingUtil uses this merged mapper to find a binding for each layout id; it consults only
 * the mappers that the constructor adds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's own mapper so that its layouts can be bound.
    addMapper(new com.selteno.file3.DataBinderMapperImpl());
  }
}
