/*
 * Turns loosely typed maps, as parsed from a response, into State, StateParameter and ValueItem
 * objects, and sorts value items by display order. Each converter checks a key with containsKey
 * before reading through MapValueReader, so an absent key leaves the field at its default. Keys
 * come from StringLookup.resolve, not from the model classes' KEY_ constants. The two list
 * builders differ: listToSortedValueItems returns null on DataConversionException and ranks a
 * missing display order equal to anything, while mapToSortedValueItems has no catch of its own and
 * treats a missing order as 0. splitTokens backs State.getParameterOrder.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class WorkflowModelMapper {

    /**
     * Returns null for a non-map argument or a map without the gate key. Otherwise it returns a
     * State with the id set and each other field set only when its key is present. The raw Map
     * type lets keys and values of any type through.
     */
    public static State toState(Object object) {
        if (object instanceof Map) {
            Map map = (Map) object;
            // Gate check: without this key no State is built and the method returns null.
            if (map.containsKey(StringLookup.resolve(-37, ""))) {
                State state = new State();
                // Once the gate passes, the id is read without its own containsKey check.
                state.setStateId(MapValueReader.getInteger(map, StringLookup.resolve(4, "")));
                if(map.containsKey(StringLookup.resolve(33, ""))) {
                    state.setStateName(MapValueReader.getString(map, StringLookup.resolve(12, "")));
                }
                if(map.containsKey(StringLookup.resolve(6, ""))) {
                    state.setStateToken(MapValueReader.getString(map, StringLookup.resolve(6, "")));
                }
                if(map.containsKey(StringLookup.resolve(102, ""))) {
                    state.setDescription(MapValueReader.getString(map, StringLookup.resolve(3, "")));
                }
                if(map.containsKey(StringLookup.resolve(172, ""))) {
                    state.setParameterOrder(MapValueReader.getString(map, StringLookup.resolve(405, "")));
                }
                if(map.containsKey(StringLookup.resolve(4, ""))) {
                    state.setPageTitle(MapValueReader.getString(map, StringLookup.resolve(-62, "")));
                }
                if(map.containsKey(StringLookup.resolve(177, ""))) {
                    state.setPageReference(MapValueReader.getString(map, StringLookup.resolve(99, "")));
                }
                // stateParameterList is not filled here, so the returned State has a null
                // parameter list.
                return state;
            }
        }
        return null;
    }

    /**
     * Converts only the Map elements and skips all others; a null list fails at the for-each with
     * a NullPointerException, since the catch below handles only DataConversionException. A
     * DataConversionException raised while converting makes the method return null instead of a
     * partial list.
     */
    public static List<ValueItem> listToSortedValueItems(List<Object> list) {
        try {
            List<ValueItem> valueItemList = new ArrayList<>();
            for (Object item : list) {
                if (item instanceof Map) {
                    valueItemList.add(toValueItem((Map) item));
                }
            }
            // Sorts in place in ascending display order; Collections.sort is stable, so items the
            // comparator ranks equal keep their input order.
            Collections.sort(valueItemList, (f1, f2) -> compareDisplayOrderNullSafe(f1, f2));
            return valueItemList;
        } catch (DataConversionException e) {
            return null;
        }
    }

    /**
     * Looks only at entry values and ignores the keys. A Map value adds one item, an ArrayList
     * value adds one item per element, and any other value is skipped. A null map gives an empty
     * list.
     */
    public static List<ValueItem> mapToSortedValueItems(Map<String, Object> map) {
        final List<ValueItem> valueItemList = new ArrayList<>();

        if (map != null) {
            for (Object item : map.entrySet()) {
                item = ((Map.Entry) item).getValue();
                if (item instanceof Map) {

                    Map map1 = (Map) item;
                    valueItemList.add(toValueItem(map1));

                } else if (item instanceof ArrayList) {
                    for(Map map2 : (ArrayList<Map>) item) {
                        // instanceof is false for null, so null elements are skipped.
                        if (map2 instanceof Map){
                            valueItemList.add(toValueItem(map2));
                        }
                    }

                }
            }
        }
        // Missing orders count as 0 here: for example, orders 2, null and -1 sort to -1, null, 2.
        Collections.sort(valueItemList, (f1,f2)-> compareDisplayOrder(f1, f2));

        return valueItemList;
    }

    /**
     * Builds a ValueItem and sets only the fields whose gate key is present, leaving the rest at
     * ValueItem's defaults. Values are read with the type each setter takes: a string for text
     * fields, an integer for display order and a boolean for the flags.
     */
    private static ValueItem toValueItem(Map<String, Object> map) {
        final ValueItem valueItem = new ValueItem();
        if (map.containsKey(StringLookup.resolve(6, ""))) {
            valueItem.setKey(MapValueReader.getString(map, StringLookup.resolve(2703, "")));
        }
        if (map.containsKey(StringLookup.resolve(-17, ""))) {
            valueItem.setDisplayLabel(MapValueReader.getString(map, StringLookup.resolve(-59, "")));
        }
        if (map.containsKey(StringLookup.resolve(-15, ""))) {
            valueItem.setDisplayOrder(MapValueReader.getInteger(map, StringLookup.resolve(1845, "")));
        }
        if (map.containsKey(StringLookup.resolve(6, ""))) {
            valueItem.setSubTitle(MapValueReader.getString(map, StringLookup.resolve(1127, "")));
        }
        if (map.containsKey(StringLookup.resolve(202, ""))) {
            valueItem.setValue(MapValueReader.getString(map, StringLookup.resolve(3591, "")));
        }
        if (map.containsKey(StringLookup.resolve(3, ""))) {
            valueItem.setUserInputAllowed(MapValueReader.getBoolean(map, StringLookup.resolve(11, "")));
        }
        if (map.containsKey(StringLookup.resolve(4, ""))) {
            valueItem.setDisplayValue(MapValueReader.getBoolean(map, StringLookup.resolve(138, "")));
        }
        if (map.containsKey(StringLookup.resolve(91, ""))) {
            valueItem.setSelected(MapValueReader.getBoolean(map, StringLookup.resolve(60, "")));
        }
        if (map.containsKey(StringLookup.resolve(-32, ""))) {
            valueItem.setInputType(MapValueReader.getString(map, StringLookup.resolve(54, "")));
        }
        if (map.containsKey(StringLookup.resolve(20, ""))) {
            valueItem.setMinValue(MapValueReader.getString(map, StringLookup.resolve(-29, "")));
        }
        if (map.containsKey(StringLookup.resolve(85, ""))) {
            valueItem.setSymbol(MapValueReader.getString(map, StringLookup.resolve(147, "")));
        }

        if (map.containsKey(StringLookup.resolve(671, ""))) {
            valueItem.setStrField1(MapValueReader.getString(map, StringLookup.resolve(6, "")));
        }
        if (map.containsKey(StringLookup.resolve(6, ""))) {
            valueItem.setStrField2(MapValueReader.getString(map, StringLookup.resolve(35, "")));
        }
        if (map.containsKey(StringLookup.resolve(109, ""))) {
            valueItem.setStrField3(MapValueReader.getString(map, StringLookup.resolve(200, "")));
        }
        if (map.containsKey(StringLookup.resolve(3, ""))) {
            valueItem.setStrField4(MapValueReader.getString(map, StringLookup.resolve(-45, "")));
        }
        if (map.containsKey(StringLookup.resolve(97, ""))) {
            valueItem.setStrField5(MapValueReader.getString(map, StringLookup.resolve(12, "")));
        }
        if (map.containsKey(StringLookup.resolve(5, ""))) {
            valueItem.setStrField6(MapValueReader.getString(map, StringLookup.resolve(129, "")));
        }
        if (map.containsKey(StringLookup.resolve(4, ""))) {
            valueItem.setStrField7(MapValueReader.getString(map, StringLookup.resolve(1035, "")));
        }
        if (map.containsKey(StringLookup.resolve(95, ""))) {
            valueItem.setStrField8(MapValueReader.getString(map, StringLookup.resolve(459, "")));
        }
        if (map.containsKey(StringLookup.resolve(2135, ""))) {
            valueItem.setRegex(MapValueReader.getString(map, StringLookup.resolve(5, "")));
        }
        if (map.containsKey(StringLookup.resolve(87, ""))) {
            valueItem.setSelectable(MapValueReader.getBoolean(map, StringLookup.resolve(13, "")));
        }

        return valueItem;
    }

    /**
     * Returns null for a non-map argument. It also returns null for a map without the gate key,
     * because stateParameter is still null at the return. value, assignValueToTarget and
     * targetParamId are never set here.
     */
    public static StateParameter toStateParameter(Object object) {
        if (object instanceof Map) {
            Map map = (Map) object;
            StateParameter stateParameter = null;
            if (map.containsKey(StringLookup.resolve(299, ""))) {
                stateParameter = new StateParameter();
                // Once the gate passes, the id is read without its own containsKey check.
                stateParameter.setStateParamId(MapValueReader.getInteger(map, StringLookup.resolve(16, "")));
                if (map.containsKey(StringLookup.resolve(-10, ""))) {
                    stateParameter.setStateParamKey(MapValueReader.getString(map, StringLookup.resolve(5, "")));
                }
                if (map.containsKey(StringLookup.resolve(187, ""))) {
                    stateParameter.setParamType(MapValueReader.getString(map, StringLookup.resolve(35, "")));
                }
                if (map.containsKey(StringLookup.resolve(3, ""))) {
                    stateParameter.setDisplayLabel(MapValueReader.getString(map, StringLookup.resolve(129, "")));
                }
                if (map.containsKey(StringLookup.resolve(5, ""))) {
                    stateParameter.setHelpText(MapValueReader.getString(map, StringLookup.resolve(39, "")));
                }
                if (map.containsKey(StringLookup.resolve(21, ""))) {
                    stateParameter.setMinLength(MapValueReader.getInteger(map, StringLookup.resolve(4, "")));
                }
                if (map.containsKey(StringLookup.resolve(65, ""))) {
                    stateParameter.setMaxLength(MapValueReader.getInteger(map, StringLookup.resolve(-85, "")));
                }
                if (map.containsKey(StringLookup.resolve(6, ""))) {
                    stateParameter.setHasDefaultValue(MapValueReader.getBoolean(map, StringLookup.resolve(217, "")));
                }
                if (map.containsKey(StringLookup.resolve(2907, ""))) {
                    // Stored as the raw map value through map.get, skipping MapValueReader, so it
                    // keeps whatever type the parser produced.
                    stateParameter.setValidPossibleValues(map.get(StringLookup.resolve(56, "")));
                }
                if (map.containsKey(StringLookup.resolve(3, ""))) {
                    stateParameter.setOptionalField(MapValueReader.getBoolean(map, StringLookup.resolve(153, "")));
                }
            }

            return stateParameter;
        }
        return null;
    }

    //----------------------------------------------------------------------------------------------
    // Private Static Methods
    //----------------------------------------------------------------------------------------------
    private static int compareDisplayOrder(ValueItem first, ValueItem second) {
        int firstOrder;
        int secondOrder;
        try {
            firstOrder = first.getDisplayOrder() == null ? 0 : first.getDisplayOrder();
            secondOrder = second.getDisplayOrder() == null ? 0 : second.getDisplayOrder();
        } catch (DataConversionException e) {
            return 0;
        }
        return firstOrder - secondOrder;
    }




    /**
     * Returns 0 when either order is null, so such an item ranks equal to every other item: 4
     * against null gives 0, while 4 against 1 gives 3. A caught DataConversionException also ends
     * at the final return of 0.
     */
    private static int compareDisplayOrderNullSafe(ValueItem first, ValueItem second) {

        try {
            Integer firstOrder = first.getDisplayOrder();
            Integer secondOrder = second.getDisplayOrder();
            if (firstOrder == null || secondOrder == null) {
                return 0;
            }
            return firstOrder - secondOrder;
        } catch (DataConversionException e) {

        }

        return 0;
    }

    /**
     * Each character of delimiter acts as a separator, runs of separators yield no empty tokens,
     * and tokens are not trimmed. For example "a,,b" with "," gives ["a","b"], and with ", " both
     * comma and space split. A null text or delimiter gives an empty, mutable list.
     */
    public static List<String> splitTokens(String text, String delimiter) {
        final List<String> list = new ArrayList<>();
        if(text != null && delimiter != null) {
            final StringTokenizer st = new StringTokenizer(text, delimiter);
            while(st.hasMoreTokens()) {
                list.add(st.nextToken());
            }
        }
        return list;
    }



}
