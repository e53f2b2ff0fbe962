package map.facade;

public final class v_2 {
}
