package e5;

public final class w0_2 {
}
