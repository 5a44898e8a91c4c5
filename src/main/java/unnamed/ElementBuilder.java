/*
 * Collects named elements whose attributes are qualifier maps: addChild appends to children, while
 * setCurrentFrom and setCurrent replace current. Both varargs methods put each mapped key and
 * value into a LinkedHashMap, so insertion order is kept and a repeated key keeps its first
 * position with its last value. A new builder starts with current named V and no attributes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class ElementBuilder {
   public final ArrayList children;
   public Element current;

   public ElementBuilder(ElementContext context, String name) {
      this.children = new ArrayList();
      this.current = new Element("V", (AttributeMap)null);
   }

   /**
    * An empty values array yields a child with null attributes, whereas setCurrent builds a map
    * even when it is empty.
    */
   public final void addChild(String name, JavaTypeQualifiers... values) {
      AttributeMap attributes;
      if (values.length != 0) {
         MappedIterable entries = new MappedIterable(1, new ArrayIterable(0, values));
         // The map starts with room for at least 16 entries
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
         // If entries is not a Collection, the size guess is 10, mapCapacity turns that into 14,
         // and the minimum raises it to 16.
         LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
         Iterator iterator = entries.iterator();

         // The loop tests the wrapped source iterator directly and then calls next on the mapping
         // iterator, so entries.iterator() must return a MappingIterator.
         while(true) {
            MappingIterator mappingIterator = (MappingIterator)iterator;
            if (!mappingIterator.source.hasNext()) {
               break;
            }

            KeyValue entry = (KeyValue)mappingIterator.next();
            map.put(entry.key, (JavaTypeQualifiers)entry.value);
         }

         attributes = new AttributeMap(map);
      } else {
         attributes = null;
      }

      Element child = new Element(name, attributes);
      this.children.add(child);
   }

   /**
    * Names the element by the primitive type's descriptor and clears any attributes.
    */
   public final void setCurrentFrom(JvmPrimitiveType node) {
      String name = node.getDesc();
      this.current = new Element(name, (AttributeMap)null);
   }

   public final void setCurrent(String name, JavaTypeQualifiers... values) {
      MappedIterable entries = new MappedIterable(1, new ArrayIterable(0, values));
      // The map starts with room for at least 16 entries
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
      LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      Iterator iterator = entries.iterator();

      while(true) {
         MappingIterator mappingIterator = (MappingIterator)iterator;
         if (!mappingIterator.source.hasNext()) {
            break;
         }

         KeyValue entry = (KeyValue)mappingIterator.next();
         map.put(entry.key, (JavaTypeQualifiers)entry.value);
      }

      AttributeMap attributes = new AttributeMap(map);
      this.current = new Element(name, attributes);
   }
}
