package com.talladex.core.news;

import android.app.Application;

/**
 * Aplicación base con operaciones abstractas sobre pares clave/valor.
 */
public abstract class NewsApplication extends Application {
    /**
     * Inicializar los datos.
     */
    public abstract void initialize();
    /**
     * Guarda !value con !key como clave.
     * @param key Clave del !value.
     * @param value Valor.
     */
    public abstract void storeValue(String key, String value);
    /**
     * Elimina el valor con !key como clave.
     * @param key Clave del !values.
     * @param values Valor.
     */
    public abstract void removeValue(final String key, final String values);
    /**
     * Actualiza !values con !key como clave.
     * @param key Clave del !values.
     * @param values Valor nuevo.
     */
    public abstract void updateValue(final String key, final String values);
}
