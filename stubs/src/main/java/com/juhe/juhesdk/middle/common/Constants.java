// Stand-in for the game SDK's constants, which no registry serves: the submit types of role data.
package com.juhe.juhesdk.middle.common;

public class Constants {

    public enum SUBMIT_TYPE {
        LOGIN(1), CREATE(2), LEVELUP(3);

        private final int value;

        SUBMIT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
