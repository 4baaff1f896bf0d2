/*
 * Builds a Gson with RuntimeTypeAdapterFactory for the Shape interface, keyed by its type field.
 * Circle is labelled 1, Square 2, and Unknown is the default. Reading checks that the label
 * chooses the class, whether it is written as a number or a string, and that an unknown label
 * falls back. Writing checks that the label comes out once, from the object's own field.
 */
package com.dalvedor.module.sdk.io;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/** The label field picks the subtype; unknown labels fall back to the default subtype. */
public class RuntimeTypeAdapterFactoryTest {

    /**
     * Empty base type; only the factory decides which class a JSON object becomes.
     */
    interface Shape {
    }

    /**
     * Its type field starts at 1, matching its label, so written JSON carries that value.
     */
    static class Circle implements Shape {
        int type = 1;
        int radius;
    }

    static class Square implements Shape {
        int type = 2;
        int side;
    }

    /**
     * The default subtype keeps whatever label it was read with.
     */
    static class Unknown implements Shape {
        int type;
    }

    /**
     * Registered through the builder, so both lists of Shape and single Shape values go through
     * the factory.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Shape.class, "type", true)
                    .registerDefaultSubtype(Unknown.class)
                    .registerSubtype(Circle.class, "1")
                    .registerSubtype(Square.class, "2")).create();

    @Test
    public void readsEachSubtypeByItsLabel() {
        // The label 1 as a number and "2" as a string both match, and 9 has no subtype, so it
        // becomes Unknown.
        List<Shape> shapes = gson.fromJson("[{\"type\":1,\"radius\":3},{\"type\":\"2\",\"side\":4},{\"type\":9}]",
                new TypeToken<List<Shape>>() {}.getType());
        assertEquals(3, ((Circle) shapes.get(0)).radius);
        assertEquals(4, ((Square) shapes.get(1)).side);
        assertEquals(9, ((Unknown) shapes.get(2)).type);
    }

    @Test
    public void writesTheSubtypeWithItsOwnTypeField() {
        Circle circle = new Circle();
        circle.radius = 5;
        // Passing Shape.class makes Gson write through the factory rather than Circle's own
        // adapter.
        String json = gson.toJson(circle, Shape.class);
        // The label appears once, first, with the number from the field.
        assertEquals("{\"type\":1,\"radius\":5}", json);
        assertEquals(5, ((Circle) gson.fromJson(json, Shape.class)).radius);
    }
}
