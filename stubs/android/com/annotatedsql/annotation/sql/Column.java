// Stand-in for annotatedsql's @Column annotation (not served by any registry):
// marks an interface String constant as a table column of the given SQL type.
package com.annotatedsql.annotation.sql;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {

    Type type();

    enum Type {
        INTEGER, TEXT, REAL, BLOB
    }
}
