/*
 * An immutable value holder that pairs a Status with optional data and a message. equals, hashCode
 * and toString all use those three fields, and any of them may be null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
        public final Status status;
        public final T data;
        public final String message;

        public Resource(Status status, T data, String message) {
            super();
            this.status = status;
            this.data = data;
            this.message = message;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Resource(status=");
            stringBuilder.append(this.status);
            stringBuilder.append(", data=");
            stringBuilder.append(this.data);
            stringBuilder.append(", message=");
            stringBuilder.append(this.message);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }



        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Resource) {
                    Resource other = (Resource)o;
                    // Intrinsics.areEqual is null-safe, so two nulls count as equal without
                    // throwing.
                    if (Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.message, other.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                // The same instance is always equal to itself.
                return true;
            }
        }


        @Override
        public int hashCode() {
            // Computes ((h(status) * 31 + h(data)) * 31) + h(message), where a null field counts
            // as 0. With all three fields null the result is 0.
            Status status = this.status;
            int hash = status != null ? status.hashCode() : 0;
            int result = hash * 31;
            T data = this.data;
            hash = data != null ? data.hashCode() : 0;
            result = (result + hash) * 31;
            String msg = this.message;
            return result + (msg != null ? msg.hashCode() : 0);
        }

}
