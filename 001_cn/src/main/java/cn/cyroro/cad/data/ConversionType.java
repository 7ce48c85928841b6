/*
 * Lists four kinds of unit conversion, each fixed at construction to an English label that
 * getDescription hands back unchanged.
 */
package cn.cyroro.cad.data;

import org.jetbrains.annotations.NotNull;

public enum ConversionType {

    LENGTH("Length Conversion"),
    AREA("Area Conversion"),
    VOLUME("Volume Conversion"),
    WEIGHT("Weight Conversion");

    @NotNull
    private final String description;

    ConversionType(String description) {
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }
}
