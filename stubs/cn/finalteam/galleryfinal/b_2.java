// Replacement for the photo-picker library: its function flags a to h, kept as they are set.
package cn.finalteam.galleryfinal;

public class b_2 {

    final boolean[] flags = new boolean[8];

    public static class a {
        private final b_2 config = new b_2();

        private a set(int index, boolean value) {
            config.flags[index] = value;
            return this;
        }

        public a a(boolean value) {
            return set(0, value);
        }

        public a b(boolean value) {
            return set(1, value);
        }

        public a c(boolean value) {
            return set(2, value);
        }

        public a d(boolean value) {
            return set(3, value);
        }

        public a e(boolean value) {
            return set(4, value);
        }

        public a f(boolean value) {
            return set(5, value);
        }

        public a g(boolean value) {
            return set(6, value);
        }

        public a h(boolean value) {
            return set(7, value);
        }

        public b_2 a() {
            return config;
        }
    }
}
